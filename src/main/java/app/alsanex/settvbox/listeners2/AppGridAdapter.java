/*
 * Binds each entry of the tile drawer's app list to a grid cell showing its icon, label and
 * package name, then styles the label from the stored "dynamic_gridview_textsize" setting. The
 * adapter's count comes from the list passed to the constructor, but getView reads entries from
 * activity.tileApps by position, so both must hold the same entries in the same order. Cells are
 * recycled through convertView, and the colours and text appearance are reapplied on every call.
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
import app.alsanex.settvbox.views.TileDrawerListActivity;

import java.util.List;

public class AppGridAdapter extends ArrayAdapter<AppEntry> {
    public final TileDrawerListActivity activity;

    /**
     * Reuses the recycled cell when one is given, and otherwise inflates a new one with no parent.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        if (convertView == null) {
            rowView = this.activity.getLayoutInflater().inflate(R.layout.gridviewitem_dynamic_columns, null);
        }

        ImageView imageView = rowView.findViewById(R.id.item_app_icon);
        imageView.setImageDrawable(this.activity.tileApps.get(position).icon);
        TextView label = rowView.findViewById(R.id.item_app_label);
        label.setText(this.activity.tileApps.get(position).label);
        TextView pkgName = rowView.findViewById(R.id.item_app_name);
        pkgName.setText(this.activity.tileApps.get(position).name);


        // The setting is read again before each check. An absent value is treated like "Large",
        // and both get the Medium appearance. For example, null gives Medium, "Small" gives Small
        // and "No text" hides the label.
        CharSequence textSize = this.activity.tileStore.getString(null, "dynamic_gridview_textsize");
        if ("Large".equals(textSize) || this.activity.tileStore.getString(null, "dynamic_gridview_textsize") == null) {
            label.setTextAppearance(this.activity.hostActivity, android.R.style.TextAppearance_Medium);
        }

        textSize = this.activity.tileStore.getString(null, "dynamic_gridview_textsize");
        if ("Medium".equals(textSize)) {
            label.setTextAppearance(this.activity.hostActivity, android.R.style.TextAppearance_Medium);
        }

        textSize = this.activity.tileStore.getString(null, "dynamic_gridview_textsize");
        if ("Small".equals(textSize)) {
            label.setTextAppearance(this.activity.hostActivity, android.R.style.TextAppearance_Small);
        }

        textSize = this.activity.tileStore.getString(null, "dynamic_gridview_textsize");
        if ("No text".equals(textSize)) {
            label.setVisibility(View.GONE);
            // With the label gone, the icon's padding is cleared so that the icon fills the cell.
            imageView.setPadding(0, 0, 0, 0);
        }
        // These colours are set for every setting value: a mostly opaque white background (alpha
        // DF), black text, and a white shadow offset down and to the left.
        rowView.setBackgroundColor(Color.parseColor("#DFFFFFFF"));
        label.setTextColor(Color.parseColor("#000000"));
        label.setShadowLayer(1.0F, -2.0F, 2.0F, Color.parseColor("#FFFFFF"));
        return rowView;
    }

    /**
     * The apps list only sets the adapter's item count. The cell contents come from
     * activity.tileApps.
     */
    public AppGridAdapter(TileDrawerListActivity activity, Context context, int layoutResourceId, List<AppEntry> apps) {
        super(context, layoutResourceId, apps);
        this.activity = activity;
    }
}
