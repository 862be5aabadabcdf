/*
 * Turns an array of animation ids into list rows, each showing a picture and a caption. getView
 * builds a drawable URI straight from the id and asks getmolname for the caption, so every id must
 * name a drawable resource in this package. getmolname is a fixed lookup from id to display text,
 * with an empty default.
 */
package com.jalmenix.oc;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row adapter for one page's clips. It indexes the array it was given directly by row position.
 */
public class AnimationArrayAdapter extends ArrayAdapter<String> {
    /**
     * Used only to obtain the LayoutInflater service.
     */
    private final Context context;
    /**
     * The same array handed to the base class; row position indexes into it without any
     * translation.
     */
    private final String[] values;

    public AnimationArrayAdapter(Context context, String[] values) {
        // The layout passed to ArrayAdapter never shapes a row, because the overridden getView
        // inflates animationrow_layout itself.
        super(context, R.layout.pagesrow_layout, values);
        this.context = context;
        this.values = values;
    }

    /**
     * Inflates a fresh row on every call without reusing convertView, then fills the caption and
     * picture from values[position].
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot false, the ListView adds the returned row itself, while parent still
        // supplies the layout params for the row's root.
        View rowView = inflater.inflate(R.layout.animationrow_layout, parent, false);
        TextView topics = rowView.findViewById(R.id.label);
        ImageView imageView = rowView.findViewById(R.id.icon);
        // The caption can be empty or a single space when an id has no name in getmolname.
        topics.setText(getmolname(values[position]));
        topics.setTextColor(Color.BLACK);
        String s = values[position];
        Uri uri = Uri.parse("android.resource://com.jalmenix.oc/drawable/".concat(s));
        imageView.setImageURI(uri);
        // A transparent background lets the row background show through.
        imageView.setBackgroundColor(Color.TRANSPARENT);

        return rowView;
    }
    /**
     * Maps an id to its caption by exact, case-sensitive string match down an if-else chain and
     * stops at the first hit. So "m4_1" gives "eclipsed", while "m4_10" would match nothing.
     */
    private static String  getmolname(String filename){
        // Default for any id without a branch. For example, "m40_1" appears in AnimationActivity's
        // entry for page 40 but has no branch, so that row gets an empty caption.
        String molname="";
        // Several ids share a name, such as m1_1 and m2_1, which both give "Methane". Some ids map
        // to " " or to short fragments such as "2,2", and these are shown as they are. The m10
        // pair is listed out of order, which changes nothing because each branch tests one exact
        // id.
        if(filename.equals("m1_1"))
              molname="Methane";
        else if(filename.equals("m1_2"))
              molname="Ethane";
        else if(filename.equals("m1_3"))
              molname="Propane";
        else if(filename.equals("m1_4"))
              molname="Butane";
        else if(filename.equals("m1_5"))
              molname="Pentane";
        else if(filename.equals("m2_1"))
              molname="Methane";
        else if(filename.equals("m3_1"))
              molname="Ethane";
        else if(filename.equals("m4_1"))
              molname="eclipsed";
        else if(filename.equals("m4_2"))
              molname="staggered";
        else if(filename.equals("m5_1"))
              molname="Rotation";
        else if(filename.equals("m6_1"))
              molname="Propane";
        else if(filename.equals("m7_1"))
              molname="Butane";
        else if(filename.equals("m8_1"))
              molname="Pentane";
        else if(filename.equals("m9_1"))
              molname="Isobutane";
        else if(filename.equals("m9_2"))
              molname="Isopentane";
        else if(filename.equals("m9_3"))
              molname="Neopentane";
        else if(filename.equals("m10_2"))
              molname="n-Pentane";
        else if(filename.equals("m10_1"))
              molname="Neopentane";
        else if(filename.equals("m11_1"))
              molname="n";
        else if(filename.equals("m11_2"))
              molname="2";
        else if(filename.equals("m11_3"))
              molname="3";
        else if(filename.equals("m11_4"))
              molname="2,2";
        else if(filename.equals("m11_5"))
              molname="2,3";
        else if(filename.equals("m12_1"))
              molname=" ";
        else if(filename.equals("m13_1"))
              molname="Chloroform";
        else if(filename.equals("m14_1"))
              molname="Freon-11";
        else if(filename.equals("m14_2"))
              molname="Halothane";
        else if(filename.equals("m15_1"))
              molname="Chloromethane";
        else if(filename.equals("m15_2"))
              molname="Dichloromethane";
        else if(filename.equals("m15_3"))
              molname="Trichloromethane";
        else if(filename.equals("m15_4"))
              molname="Tetrachloromethane";
        else if(filename.equals("m16_1"))
              molname=" ";
        else if(filename.equals("m17_1"))
              molname=" ";
        else if(filename.equals("m18_1"))
              molname=" ";
        else if(filename.equals("m18_2"))
              molname=" ";
        else if(filename.equals("m18_3"))
              molname=" ";
        else if(filename.equals("m19_1"))
              molname="Cyclopropane";
        else if(filename.equals("m19_2"))
              molname="Cyclobutane";
        else if(filename.equals("m19_3"))
              molname="Cyclopentane";
        else if(filename.equals("m19_4"))
              molname="Cyclohexane";
        else if(filename.equals("m20_1"))
              molname="Cyclopropane";
        else if(filename.equals("m20_2"))
              molname="Cyclobutane";
        else if(filename.equals("m20_3"))
              molname="Cyclopentane";
        else if(filename.equals("m21_1"))
              molname="Cyclohexane";
        else if(filename.equals("m22_1"))
              molname="Chair";
        else if(filename.equals("m22_2"))
              molname="Twist";
        else if(filename.equals("m22_3"))
              molname="Boat";
        else if(filename.equals("m23_1"))
              molname="Conversion";
        else if(filename.equals("m24_1"))
              molname="cis";
        else if(filename.equals("m24_2"))
              molname="trans";
        else if(filename.equals("m25_1"))
              molname="Lindane";
        else if(filename.equals("m26_1"))
              molname="Ethene";
        else if(filename.equals("m27_1"))
              molname="Ethene";
        else if(filename.equals("m28_1"))
              molname="Propene";
        else if(filename.equals("m29_1"))
              molname="n-Butene";
        else if(filename.equals("m29_2"))
              molname="Isobutene";
        else if(filename.equals("m30_1"))
              molname="cis-Butene";
        else if(filename.equals("m30_2"))
              molname="trans-Butene";
        else if(filename.equals("m31_1"))
              molname="1-Butene";
        else if(filename.equals("m31_2"))
              molname="2-Butene";
        else if(filename.equals("m32_1"))
              molname="1";
        else if(filename.equals("m32_2"))
              molname="2";
        else if(filename.equals("m32_3"))
              molname="3";
        else if(filename.equals("m33_1"))
              molname="Cyclopropene";
        else if(filename.equals("m33_2"))
              molname="Cyclobutene";
        else if(filename.equals("m33_3"))
              molname="Cyclopentene";
        else if(filename.equals("m34_1"))
              molname="Cyclopropene";
        else if(filename.equals("m35_1"))
              molname="Cyclohexene";
        else if(filename.equals("m35_2"))
              molname="Cycloheptene";
        else if(filename.equals("m36_1"))
              molname="cis-Cyclooctene";
        else if(filename.equals("m36_2"))
              molname="trans-Cyclooctene";
        else if(filename.equals("m37_1"))
              molname="Vinyl chloride";
        else if(filename.equals("m37_2"))
              molname="Tetrafluoroethene";
        else if(filename.equals("m38_1"))
              molname="Vinyl chloride";
        else if(filename.equals("m39_1"))
              molname="Tetrafluoroethene";
        else if(filename.equals("m41_1"))
              molname="pi-Complex";
        else if(filename.equals("m42_1"))
              molname="Bromoniumion";
        else if(filename.equals("m43_1"))
              molname="Product";
        else if(filename.equals("m44_1"))
              molname="Sequence";
        else if(filename.equals("m45_1"))
              molname="Start";
        else if(filename.equals("m46_1"))
        molname="Chain";
        else if(filename.equals("m47_1"))
        molname="Ethyne";
        else if(filename.equals("m47_2"))
        molname="Propyne";
        else if(filename.equals("m48_1"))
        molname="Ethyne";
        else if(filename.equals("m49_1"))
        molname="Propyne";
        else if(filename.equals("m50_1"))
        molname="1-Butyne";
        else if(filename.equals("m50_2"))
        molname="2-Butyne";

        // Callers set the returned caption directly as the row text.
        return molname;
    }
}
