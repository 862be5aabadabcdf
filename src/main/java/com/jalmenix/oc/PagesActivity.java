/*
 * Shows the 50 page titles as a table of contents, where row index i stands for page i + 1, the
 * same numbering AnimationActivity uses. Tapping a row records that page as the target in
 * OCActivity and switches to the page tab, whose onResume then moves to it.
 */
package com.jalmenix.oc;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

public class PagesActivity extends ListActivity {

    /**
     * The order must follow the page numbering, because a row's position plus one becomes the page
     * number.
     */
    private String[] values = new String[]{
        "Alkanes",    
        "Methane",
        "Ethane",
        "Conformations of ethane",
        "Prefered Conformations",
        "Propane",
        "Butane",
        "Pentane",
        "Branched Hydrocarbons",
        "Physical Properties",
        "Hexanes",
        "n-Hexane",
        "Halogenated Alkanes I",
        "Halogenated Alkanes II",
        "Preparation",
        "Radical Substitution I",
        "Radical Substitution II",
        "Radical Substitution III",
        "Cycloalkanes",
        "Baeyer Strain Theory",
        "Cyclohexane I",
        "Cyclohexane II",
        "Cyclohexane III",
        "Cis-trans Isomerism",
        "Lindane",
        "Alkenes",
        "Ethene",
        "Propene",
        "Butenes",
        "Cis-, trans-Butene",
        "Numbering C=C",
        "Numbering - Hexene",
        "Cycloalkenes",
        "Cyclopropene",
        "Cis-trans Isomerism I",
        "Cis-trans Isomerism II",
        "Halogenated Alkenes",
        "Vinyl chloride",
        "Tetrafluoroethene",
        "Addition Reactions",
        "Elektrophilic Addition I",
        "Elektrophilic Addition II",
        "Elektrophilic Addition III",
        "Elektrophilic Addition IV",
        "Radical Addition I",
        "Radical Addition II",
        "Alkynes",
        "Ethyne",
        "Propyne",
        "Butynes"
};

    CustomArrayAdapter adapter ;
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        int position = OCActivity.getInstance().getcurrentpage();
        // The adapter receives the current page number along with the titles.
        adapter = new CustomArrayAdapter(this,values, position);
        setListAdapter(adapter);
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // Row 0 becomes page 1. currentpage is left unchanged here for PageActivity to update on
        // its resume.
        OCActivity.getInstance().setpage(position+1);
        OCActivity.getInstance().getTabHost().setCurrentTab(0);
    }

    @Override
    protected void onResume() {
        int position = OCActivity.getInstance().getcurrentpage();
        // The adapter is rebuilt on resume so it gets the page that is current now.
        adapter = new CustomArrayAdapter(this,values, position);
        setListAdapter(adapter);
        // Row index is the page minus one, so this scrolls to the current page's title.
        setSelection(position-1);
        super.onResume();
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // As in the other tabs, back ends the whole process.
        int pid = android.os.Process.myPid();
        android.os.Process.killProcess(pid);

    }

}
