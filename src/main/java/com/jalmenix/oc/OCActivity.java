/*
 * Hosts the app's five tabs and holds the state they share. The constructor stores the newest
 * instance in a static field, and the other activities read and write page numbers, playback flags
 * and the selected movie through getInstance. On creation, it first opens VideosActivity with the
 * default movie and then adds the tabs in a fixed order, which callers rely on when they switch
 * tabs by index.
 */
package com.jalmenix.oc;

import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TabWidget;

public class OCActivity extends TabActivity {

    /**
     * Set by the constructor, so it refers to the most recently created OCActivity; it is null
     * until one exists.
     */
    private static OCActivity Instance;
    /**
     * One-based target page chosen in the Content tab. PageActivity compares it with currentpage
     * on resume.
     */
    private int page = 1;
    /**
     * Page currently shown. AnimationActivity reads the value 0 as page 50.
     */
    private int currentpage = 0;

    private boolean porland = false;
    private boolean showcontrol = false;
    /**
     * Default movie for the player that onCreate launches.
     */
    private String movie = "i1";

    public OCActivity()
    {
        super();
        Instance = this;
    }
    public static OCActivity getInstance()
    {
        return Instance;
    }

    public void setpage(int newpage) {
        this.page=newpage;
    }
    public void setcurrentpage(int newcurrentpage) {
        this.currentpage=newcurrentpage;
    }

    public int getpage() {
        return this.page;
    }
    public int getcurrentpage() {
        return this.currentpage;
    }

    public boolean isPorland() {
        return porland;
    }

    public void setPorland(boolean porland) {
        this.porland = porland;
    }
    public boolean isShowcontrol() {
        return showcontrol;
    }

    public void setShowcontrol(boolean showcontrol) {
        this.showcontrol = showcontrol;
    }

    public String getMovie() {
        return movie;
    }

    public void setMovie(String movie) {
        this.movie = movie;
    }
    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The player is launched before super.onCreate, so it opens over the tabs with movie "i1"
        // as the app starts.
        Intent myIntent = new Intent(this, VideosActivity.class);
        startActivity(myIntent);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        TabHost tabHost = getTabHost();

        // Tab for Page
        TabSpec pagespec = tabHost.newTabSpec("Page");
        // setting Title and Icon for the Tab
        pagespec.setIndicator("Page", getResources().getDrawable(R.drawable.icon_page_tab));
        Intent pageIntent = new Intent(this, PageActivity.class);
        pagespec.setContent(pageIntent);

        // Tab for Content
        TabSpec pagesspec = tabHost.newTabSpec("Content");
        // setting Title and Icon for the Tab
        pagesspec.setIndicator("Content", getResources().getDrawable(R.drawable.icon_content_tab));
        Intent pagesIntent = new Intent(this, PagesActivity.class);
        pagesspec.setContent(pagesIntent);

        // Tab for Anim
        TabSpec animspec = tabHost.newTabSpec("Anim");
        animspec.setIndicator("Anim", getResources().getDrawable(R.drawable.icon_animation_tab));
        Intent animIntent = new Intent(this, AnimationActivity.class);
        animspec.setContent(animIntent);

        // Tab for Quiz
        TabSpec quizspec = tabHost.newTabSpec("Quiz");
        quizspec.setIndicator("Quiz", getResources().getDrawable(R.drawable.icon_quiz_tab));
        Intent quizIntent = new Intent(this, QuizActivity.class);
        quizspec.setContent(quizIntent);

        // Tab for Info
        TabSpec infospec = tabHost.newTabSpec("Info");
        infospec.setIndicator("Info", getResources().getDrawable(R.drawable.icon_info_tab));
        Intent infoIntent = new Intent(this, InfoActivity.class);
        infospec.setContent(infoIntent);

        // Adding all TabSpec to TabHost
        tabHost.addTab(pagespec);
        tabHost.addTab(pagesspec);
        tabHost.addTab(animspec);
        tabHost.addTab(quizspec);
        tabHost.addTab(infospec);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        int orientation = newConfig.orientation;
        TabWidget tabWidget = getTabHost().getTabWidget();
        // The tab bar is hidden in landscape and shown again in any other orientation.
        tabWidget.setVisibility((orientation == Configuration.ORIENTATION_LANDSCAPE) ? View.GONE : View.VISIBLE);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The process ends after the normal back handling, so no tab activity survives.
        int pid = android.os.Process.myPid();
        android.os.Process.killProcess(pid);
    }

}
