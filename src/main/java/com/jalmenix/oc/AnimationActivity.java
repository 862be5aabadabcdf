/*
 * Lists the animation clips for the page that the shared OCActivity reports as current, and plays
 * the chosen one. Each entry of values holds the comma-separated drawable ids for one page,
 * indexed by page number minus one. Page 0 is treated as page 50. A tap builds a film name from
 * the page and row, remaps it through switchfilmname, stores it in OCActivity and opens
 * VideosActivity. On resume, a page with a single clip plays it at once, and lastshown stops that
 * same page from replaying on every later resume.
 */
package com.jalmenix.oc;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

public class AnimationActivity extends ListActivity {
    /**
     * One string per page, 50 in all, where entry k-1 belongs to page k. Each comma-separated id
     * is both a drawable name and the key for AnimationArrayAdapter's captions.
     */
    private String[] values = new String[]{
            "m1_1,m1_2,m1_3,m1_4,m1_5",
            "m2_1",
            "m3_1",
            "m4_1,m4_2",
            "m5_1",
            "m6_1",
            "m7_1",
            "m8_1",
            "m9_1,m9_2,m9_3",
            "m10_1,m10_2",
            "m11_1,m11_2,m11_3,m11_4,m11_5",
            "m12_1",
            "m13_1",
            "m14_1,m14_2",
            "m15_1,m15_2,m15_3,m15_4",
            "m16_1",
            "m17_1",
            "m18_1,m18_2,m18_3",
            "m19_1,m19_2,m19_3,m19_4",
            "m20_1,m20_2,m20_3",
            "m21_1",
            "m22_1,m22_2,m22_3",
            "m23_1",
            "m24_1,m24_2",
            "m25_1",
            "m26_1",
            "m27_1",
            "m28_1",
            "m29_1,m29_2",
            "m30_1,m30_2",
            "m31_1,m31_2",
            "m32_1,m32_2,m32_3",
            "m33_1,m33_2,m33_3",
            "m34_1",
            "m35_1,m35_2",
            "m36_1,m36_2",
            "m37_1,m37_2",
            "m38_1",
            "m39_1",
            "m40_1",
            "m41_1",
            "m42_1",
            "m43_1",
            "m44_1",
            "m45_1",
            "m46_1",
            "m47_1,m47_2",
            "m48_1",
            "m49_1",
            "m50_1,m50_2"
    };
    /**
     * Ids of the current page's clips, rebuilt in both onCreate and onResume.
     */
    private  String[] splittedvalues;

    AnimationArrayAdapter adapter ;
    /**
     * Page whose single clip was last auto-played. It starts at 0, which no remapped page can
     * equal, so the first single-clip page always plays.
     */
    int lastshown;
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        getListView().setBackgroundResource(R.drawable.back);
        int position = OCActivity.getInstance().getcurrentpage();
        // Page 0 maps to the last entry; without this, values[position-1] would index -1 and
        // throw.
        if(position == 0)
            position=50;
        // For example, page 4 gives "m4_1,m4_2", which becomes a two-row list.
        splittedvalues = values[position-1].split(",");
        adapter = new AnimationArrayAdapter(this,splittedvalues);
        setListAdapter(adapter);
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        startmovie(position);
    }
    /**
     * Sets the playback flags in OCActivity and then composes the film name. Page 12, row 0 gives
     * "v" + "12" + "1" = "v121", which switchfilmname turns into "v111".
     */
    private void startmovie(int position){
        OCActivity.getInstance().setShowcontrol(true);
        OCActivity.getInstance().setPorland(true);

        int current = OCActivity.getInstance().getcurrentpage();
        // Page 0 is listed as page 50, so its films are page 50's too.
        if(current == 0)
            current=50;
        String page = Integer.toString(current);
        String film = "v".concat(page).concat(Integer.toString(position+1));
        film = switchfilmname(film);
        // "STOP" marks pages without a film
        if(!film.equals("STOP"))
        {
            // The chosen film reaches the player only through this shared state, since the intent
            // carries no extras.
            OCActivity.getInstance().setMovie(film);
            Intent myIntent = new Intent(this, VideosActivity.class);
            startActivity(myIntent);
        }
    }

    /**
     * Remaps film names so some rows reuse another page's clip. Only the first matching branch
     * applies, so "v151" becomes "v131" and is not remapped a second time to "v153". Names with no
     * branch pass through unchanged, and "v401" yields the "STOP" marker.
     */
    private String switchfilmname(String film) {
         if(film.equals("v481"))
        {
          film="v471";
        }
        else  if(film.equals("v491"))
        {
          film="v472";
        }
        else
        if(film.equals("v401"))
        {
        film="STOP";
        }
        else if(film.equals("v381"))
        {
         film="v371";
        }
        else if(film.equals("v391"))
        {
           film="v372";
        }
        else if(film.equals("v341"))
        {
           film="v331";
        }
        else if(film.equals("v311"))
        {
          film="v291";
        }
        else if(film.equals("v312"))
        {
         film="v302";
        }
        else if(film.equals("v271"))
        {
          film="v261";
        }
        else if(film.equals("v221"))
        {
         film="v194";
        }
        else if(film.equals("v211"))
        {
          film="v194";
        }
        else if(film.equals("v201"))
        {
         film="v191";
        }
        else if(film.equals("v202"))
        {
          film="v192";
        }
        else if(film.equals("v203"))
        {
           film="v193";
        }
        else if(film.equals("v151"))
        {
        film="v131";
        }
        else if(film.equals("v131"))
        {
         film="v153";
        }
        else if(film.equals("v121"))
        {
         film="v111";
        }
        else if(film.equals("v101"))
        {
        film="v93";
        }
        else if(film.equals("v102"))
        {
         film="v81";
        }
        else if(film.equals("v11"))
        {
           film="v21";
        }
        else if(film.equals("v12"))
        {
          film="v31";
        }
        else if(film.equals("v13"))
        {
          film="v61";
        }
        else if(film.equals("v14"))
        {
          film="v71";
        }
        else if(film.equals("v15"))
        {
         film="v81";
        }
        else if(film.equals("v42"))
        {
          film="v31";
        }
        return film;
    }

    @Override
    protected void onResume() {

        int position = OCActivity.getInstance().getcurrentpage();
        if(position == 0)
            position=50;
        splittedvalues = values[position-1].split(",");

        // A page with exactly one clip plays it without a tap. Recording the page in lastshown
        // first keeps the return from the player from starting the clip again.
        if(splittedvalues.length==1 && lastshown!=position)
        {
            lastshown=position;
            startmovie(0);
        }
        // The adapter is rebuilt on each resume because another tab may have changed the current
        // page.
        adapter = new AnimationArrayAdapter(this,splittedvalues);
        setListAdapter(adapter);
        setSelection(position);

        super.onResume();
    }

    @Override
    public void onBackPressed()
    {
        // Kills the process after the normal back handling, so back ends the whole app rather than
        // returning to another tab.
        super.onBackPressed();
        int pid = android.os.Process.myPid();
        android.os.Process.killProcess(pid);

    }
}
