/*
 * Robolectric tests that each launch the app as the launcher does, open tabs through Host, and
 * check behaviour by what screens show and which activities get started. Gestures are fed as
 * synthetic MotionEvents through dispatchTouchEvent. Film starts are read from the application's
 * queue of started intents, and each check consumes one entry. Several tests pause and resume a
 * tab's controller because the checked change appears only after that tab resumes.
 */
package com.jalmenix.oc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Process;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.VideoView;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

/** One test a job of JOBS.md, each started from OCActivity as the launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /**
     * Tab tags in tab order; index i lines up with icons[i] and activities[i] below, and tab index
     * 0 is Page while 2 is Anim.
     */
    private static final String[] TAGS = {"Page", "Content", "Anim", "Quiz", "Info"};

    @Test
    public void everyRFieldNamesAPackagedResource() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                assertEquals(field.getName(), res.getResourceEntryName(id));
                assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
            }
        }
    }

    @Test
    public void launchPlaysIntroBuildsTabsAndHidesTheBarInLandscape() throws Exception {
        ActivityController<OCActivity> controller = Host.launch();
        OCActivity oc = controller.get();
        assertSame(oc, OCActivity.getInstance());
        // The launch itself starts VideosActivity, and the film it records is i1.
        assertEquals("i1", startedFilm());
        int[] icons = {R.drawable.icon_page_tab, R.drawable.icon_content_tab,
                R.drawable.icon_animation_tab, R.drawable.icon_quiz_tab, R.drawable.icon_info_tab};
        Class<?>[] activities = {PageActivity.class, PagesActivity.class, AnimationActivity.class,
                QuizActivity.class, InfoActivity.class};
        for (int i = 0; i < TAGS.length; i++) {
            TabHost.TabSpec spec = shadowOf(oc.getTabHost()).getSpecByTag(TAGS[i]);
            assertEquals(TAGS[i], shadowOf(spec).getIndicatorLabel());
            assertEquals(icons[i], shadowOf(shadowOf(spec).getIndicatorIcon()).getCreatedFromResId());
            assertEquals(activities[i].getName(), shadowOf(spec).getContentAsIntent().getComponent().getClassName());
        }
        // assertSame shows the orientation change reaches the same OCActivity instead of a
        // recreated one, so the activity hides the tab bar itself.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        assertSame(oc, controller.get());
        assertEquals(View.GONE, oc.getTabWidget().getVisibility());
        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange();
        assertEquals(View.VISIBLE, oc.getTabWidget().getVisibility());
    }

    @Test
    public void pageTurnsOnFlingsWrapsAndDoubleTapOpensAnim() throws Exception {
        OCActivity oc = Host.launch().get();
        PageActivity page = Host.<PageActivity>tab("Page").get();
        View pages = page.findViewById(R.id.pages);
        assertEquals(R.drawable.p1, Host.shown(pages));
        assertEquals(1, oc.getcurrentpage());
        // A left-to-right fling turns forward, from p1 to p2; two right-to-left flings then go p2,
        // p1 and wrap to p50.
        fling(page, 100, 100, 400, 100);
        assertEquals(R.drawable.p2, Host.shown(pages));
        fling(page, 400, 100, 100, 100);
        fling(page, 400, 100, 100, 100);
        assertEquals(R.drawable.p50, Host.shown(pages));
        assertEquals(50, oc.getcurrentpage());
        // A diagonal fling and a 100 px fling are both expected to leave the page unchanged.
        fling(page, 100, 100, 400, 400);
        fling(page, 100, 100, 200, 100);
        assertEquals(R.drawable.p50, Host.shown(pages));
        long t = SystemClock.uptimeMillis();
        // A down, an up after 50 ms, and a second down 150 ms after the first at the same point
        // form a double tap, which switches to tab 2.
        touch(page, t, t, MotionEvent.ACTION_DOWN, 150, 150);
        touch(page, t, t + 50, MotionEvent.ACTION_UP, 150, 150);
        touch(page, t + 150, t + 150, MotionEvent.ACTION_DOWN, 150, 150);
        assertEquals(2, oc.getTabHost().getCurrentTab());
    }

    @Test
    public void contentMarksTheCurrentPageAndOpensThePickedOne() throws Exception {
        OCActivity oc = Host.launch().get();
        ActivityController<PageActivity> page = Host.tab("Page");
        ListView titles = Host.<PagesActivity>tab("Content").get().getListView();
        assertEquals(50, titles.getAdapter().getCount());
        String[] expected = {"Alkanes", "Methane", "Alkenes", "Alkynes", "Butynes"};
        int[] rows = {0, 1, 25, 46, 49};
        // Row 0 is marked because the current page is 1; the other rows keep the shapes of their
        // own layouts.
        int[] shapes = {R.drawable.customshape_pages, R.drawable.customshape, R.drawable.customshape_alken,
                R.drawable.customshape_alkin, R.drawable.customshape};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(expected[i], Host.label(titles, rows[i]));
            View row = titles.getAdapter().getView(rows[i], null, titles);
            assertEquals(shapes[i], shadowOf(row.getBackground()).getCreatedFromResId());
        }
        // Item 6 picks page 7, since rows are 0-based and pages 1-based, and the host switches
        // back to the Page tab.
        titles.performItemClick(null, 6, 6);
        assertEquals(7, oc.getpage());
        assertEquals(0, oc.getTabHost().getCurrentTab());
        // The Page tab loads the picked page only on resume, and only then does getcurrentpage
        // report it.
        page.pause().resume();
        assertEquals(R.drawable.p7, Host.shown(page.get().findViewById(R.id.pages)));
        assertEquals(7, oc.getcurrentpage());
    }

    @Test
    public void animListsThePageAnimationsAndPlaysTheirFilms() throws Exception {
        OCActivity oc = Host.launch().get();
        // Drains the film started at launch, so the next check sees only the one the row click
        // starts.
        startedFilm();
        Host.<AnimationActivity>tab("Anim").get().getListView().performItemClick(null, 0, 0);
        assertEquals("v501", startedFilm());
        ActivityController<PageActivity> page = Host.tab("Page");
        // Three forward flings move from page 1 to page 4, whose list then has two rows.
        for (int turn = 0; turn < 3; turn++) {
            fling(page.get(), 100, 100, 400, 100);
        }
        ActivityController<AnimationActivity> anim = Host.tab("Anim");
        ListView rows = anim.get().getListView();
        assertEquals(2, rows.getAdapter().getCount());
        assertEquals("eclipsed", Host.label(rows, 0));
        assertEquals("staggered", Host.label(rows, 1));
        ImageView image = rows.getAdapter().getView(0, null, rows).findViewById(R.id.icon);
        assertEquals(R.drawable.m4_1, shadowOf(image.getDrawable()).getCreatedFromResId());
        rows.performItemClick(null, 1, 1);
        assertEquals("v31", startedFilm());
        // A film started from the Anim list sets both porland and showcontrol.
        assertTrue(oc.isPorland());
        assertTrue(oc.isShowcontrol());

        ListView titles = Host.<PagesActivity>tab("Content").get().getListView();
        // Item 39 picks page 40; after both tabs resume, clicking its first row is expected to
        // start no film.
        titles.performItemClick(null, 39, 39);
        page.pause().resume();
        anim.pause().resume();
        anim.get().getListView().performItemClick(null, 0, 0);
        assertNull(startedFilm());

        // Back on page 2, resuming the Anim tab starts v21 without a click, and a second resume
        // starts nothing more.
        titles.performItemClick(null, 1, 1);
        page.pause().resume();
        anim.pause().resume();
        assertEquals("v21", startedFilm());
        anim.pause().resume();
        assertNull(startedFilm());
    }

    @Test
    public void filmPlaysByOrientationAndClosesAtItsEnd() throws Exception {
        OCActivity oc = Host.launch().get();
        // Reuses the intent that launch sent to VideosActivity, so each build below reads the
        // values set on OCActivity just before it.
        Intent player = shadowOf(oc).getNextStartedActivity();
        oc.setMovie("v111");
        oc.setPorland(true);
        oc.setShowcontrol(true);
        oc.getTabWidget().setVisibility(View.GONE);
        VideosActivity film = Robolectric.buildActivity(VideosActivity.class, player).setup().get();
        // With porland true the film asks for landscape and plays in R.id.land from the app's raw
        // resource named by the movie. It gets a media controller because showcontrol is true.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, film.getRequestedOrientation());
        VideoView video = film.findViewById(R.id.land);
        assertEquals("android.resource://com.jalmenix.oc/raw/v111", shadowOf(video).getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        assertNotNull(ReflectionHelpers.getField(video, "mMediaController"));
        // Ending the film stops it, shows the tab bar hidden above again and finishes
        // VideosActivity.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertEquals(ShadowVideoView.STOP, shadowOf(video).getCurrentVideoState());
        assertEquals(View.VISIBLE, oc.getTabWidget().getVisibility());
        assertTrue(film.isFinishing());

        oc.setPorland(false);
        oc.setShowcontrol(false);
        // With both flags false the film asks for portrait, inflates no land view and leaves the
        // port view without a controller.
        film = Robolectric.buildActivity(VideosActivity.class, player).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, film.getRequestedOrientation());
        assertNull(film.findViewById(R.id.land));
        assertNull(ReflectionHelpers.getField(film.findViewById(R.id.port), "mMediaController"));
    }

    @Test
    public void quizAnswersPlayFeedbackAndColourThePressedButton() throws Exception {
        OCActivity oc = Host.launch().get();
        startedFilm();
        ActivityController<QuizActivity> controller = Host.tab("Quiz");
        QuizActivity quiz = controller.get();
        View question = quiz.findViewById(R.id.quiz);
        assertEquals(R.drawable.q1, Host.shown(question));
        View buttonC = quiz.findViewById(R.id.buttonC);
        View buttonD = quiz.findViewById(R.id.buttonD);
        // A quiz answer starts its feedback film and clears both flags, so the feedback plays in
        // portrait without controls.
        buttonC.performClick();
        assertEquals("cminus", startedFilm());
        assertFalse(oc.isPorland());
        assertFalse(oc.isShowcontrol());
        // The pressed button's new background shows only after the Quiz tab resumes.
        controller.pause().resume();
        assertEquals(R.drawable.cr, background(buttonC));
        buttonD.performClick();
        assertEquals("dplus", startedFilm());
        controller.pause().resume();
        assertEquals(R.drawable.dg, background(buttonD));

        // Turning to q2 resets both buttons to their plain backgrounds; two backward flings then
        // go q2, q1 and wrap to q40.
        fling(quiz, 100, 100, 400, 100);
        assertEquals(R.drawable.q2, Host.shown(question));
        assertEquals(R.drawable.cw, background(buttonC));
        assertEquals(R.drawable.dw, background(buttonD));
        fling(quiz, 400, 100, 100, 100);
        fling(quiz, 400, 100, 100, 100);
        assertEquals(R.drawable.q40, Host.shown(question));
    }

    @Test
    public void infoShowsTheInfoImage() throws Exception {
        Host.launch();
        InfoActivity info = Host.<InfoActivity>tab("Info").get();
        Transition pages = info.findViewById(R.id.pages);
        assertEquals(R.drawable.info, Host.shown(pages));
        // Loading again keeps the same image, so repeat calls change nothing visible.
        pages.loadinfopage();
        assertEquals(R.drawable.info, Host.shown(pages));
    }

    @Test
    public void backOnEachTabEndsTheProcess() throws Exception {
        Host.launch();
        for (String tag : TAGS) {
            // Cleared for each tag so wasKilled reflects only this tab's back press; the tag
            // serves as the failure message.
            ShadowProcess.clearKilledProcesses();
            Host.tab(tag).get().onBackPressed();
            assertTrue(tag, ShadowProcess.wasKilled(Process.myPid()));
        }
    }

    /** The film that the last start of VideosActivity plays, or null when none was started. */
    private static String startedFilm() {
        // getNextStartedActivity removes the intent it returns, so each call consumes one start;
        // the film name comes from OCActivity, not from the intent.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        assertEquals(VideosActivity.class.getName(), intent.getComponent().getClassName());
        return OCActivity.getInstance().getMovie();
    }

    private static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private static void fling(Activity activity, float fromX, float fromY, float toX, float toY) {
        // The three events share one down time: a move at the midpoint after 50 ms and the up
        // after 100 ms, so a fling from 100 to 400 passes 250 and covers 300 px in 100 ms.
        long t = SystemClock.uptimeMillis();
        touch(activity, t, t, MotionEvent.ACTION_DOWN, fromX, fromY);
        touch(activity, t, t + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2);
        touch(activity, t, t + 100, MotionEvent.ACTION_UP, toX, toY);
    }

    private static void touch(Activity activity, long down, long time, int action, float x, float y) {
        // Dispatched through the activity, so the event reaches its window's views; metaState is
        // 0.
        activity.dispatchTouchEvent(MotionEvent.obtain(down, time, action, x, y, 0));
    }
}
