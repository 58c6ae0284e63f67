/*
 * Fills each cell of an app grid with the app's icon, label and package name, reusing a recycled
 * cell when one is passed in and inflating the three-column item layout otherwise. It then sizes
 * the label text from the stored grid text-size setting and colours it black.
 */
package app.alsanex.settvbox.listeners2;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.alsanex.settvbox.R;
import app.model.AppEntry;
import app.alsanex.settvbox.views.CreateTileFromApplicationIcon;

import java.util.List;

public class AppIconAdapter extends ArrayAdapter<AppEntry> {

    private final CreateTileFromApplicationIcon activity;

    public AppIconAdapter(CreateTileFromApplicationIcon activity, Context context, int layoutId, List<AppEntry> apps) {
        super(context, layoutId, apps);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.gridviewitem3columns_textbelowicon, null);
        }

        // Each row is read from the host's apps list at the same position, not from the list given
        // to the superclass, so both lists must stay in the same order.
        ImageView iconView = convertView.findViewById(R.id.item_app_icon);
        iconView.setImageDrawable(activity.apps.get(position).icon);
        TextView labelView = convertView.findViewById(R.id.item_app_label);
        labelView.setText(activity.apps.get(position).label);
        TextView nameView = convertView.findViewById(R.id.item_app_name);
        nameView.setText(activity.apps.get(position).name);

        // A missing setting counts as "Large". Any value other than the three checked here leaves
        // the layout's text appearance unchanged.
        if (activity.settings.readString(null, "mainAppDraw_gridview_textsize") == null || activity.settings.readString(null, "mainAppDraw_gridview_textsize").equals("Large")) {
            // Uses the host's own activity reference as the context for the text appearance.
            labelView.setTextAppearance(activity.activity, android.R.style.TextAppearance_Large);
        }
        if ("Medium".equals(activity.settings.readString(null, "mainAppDraw_gridview_textsize"))) {
            labelView.setTextAppearance(activity.activity, android.R.style.TextAppearance_Medium);
        }
        if ("Small".equals(activity.settings.readString(null, "mainAppDraw_gridview_textsize"))) {
            labelView.setTextAppearance(activity.activity, android.R.style.TextAppearance_Small);
        }
        // The colour is set after the appearance because setTextAppearance can also change the
        // text colour; this keeps labels black for every size.
        labelView.setTextColor(Color.parseColor("#000000"));
        return convertView;
    }
}
