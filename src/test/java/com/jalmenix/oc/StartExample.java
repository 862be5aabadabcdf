/*
 * Runnable walk-through that launches the app, opens each tab through Host in tab order and prints
 * one line per tab. Shown images are named by resource entry name instead of raw ids.
 */
package com.jalmenix.oc;

import android.content.res.Resources;
import android.widget.ListView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches OCActivity as the launcher does, opens each tab from its own intent and
 * prints what it shows. Run it with: mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        OCActivity oc = Host.launch().get();
        Resources res = oc.getResources();
        // The launch has already started VideosActivity, so the film name is set by now.
        System.out.println("Film started at launch: " + oc.getMovie());
        PageActivity page = Host.<PageActivity>tab("Page").get();
        System.out.println("Page: " + res.getResourceEntryName(Host.shown(page.findViewById(R.id.pages))));
        ListView titles = Host.<PagesActivity>tab("Content").get().getListView();
        System.out.println("Content: " + titles.getAdapter().getCount() + " titles");
        ListView rows = Host.<AnimationActivity>tab("Anim").get().getListView();
        // One line per animation row of page 1: the adapter's item followed by the row label.
        for (int row = 0; row < rows.getAdapter().getCount(); row++) {
            System.out.println("Anim: " + rows.getAdapter().getItem(row) + " " + Host.label(rows, row));
        }
        QuizActivity quiz = Host.<QuizActivity>tab("Quiz").get();
        System.out.println("Quiz: " + res.getResourceEntryName(Host.shown(quiz.findViewById(R.id.quiz))));
        // Info reuses R.id.pages, the same view id as the Page tab.
        InfoActivity info = Host.<InfoActivity>tab("Info").get();
        System.out.println("Info: " + res.getResourceEntryName(Host.shown(info.findViewById(R.id.pages))));
    }
}
