/*
 * Renders each row of the add/remove apps grid from activity.apps, showing the entry's icon, label
 * and package name and tinting the row by whether that name is in activity.hiddenApps. The label's
 * size comes from the "mainAppDraw_gridview_textsize" value in hiddenAppsStore.
 */
package app.alsanex.settvbox.listeners2;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import app.alsanex.settvbox.R;
import app.alsanex.settvbox.views.AddRemoveAppsActivity;

import app.model.AppEntry;

public class AddRemoveAppsAdapter extends android.widget.ArrayAdapter<AppEntry> {
    /**
     * The owning screen; apps, hiddenApps and hiddenAppsStore are read from it on every getView
     * call, so changes to them show on the next redraw.
     */
    public final AddRemoveAppsActivity activity;

    @Override
    public android.view.View getView(int position, android.view.View convertView, android.view.ViewGroup parent) {
        // A recycled row is reused as it is; every field below is rewritten, so nothing from its
        // previous position remains.
        View view = convertView;
        if (convertView == null) {
            view = activity.getLayoutInflater().inflate(R.layout.gridviewitem3columns_icon_textrightoficon, null);
        }
        ((android.widget.ImageView) view.findViewById(R.id.item_app_icon)).setImageDrawable(activity.apps.get(position).icon);
        TextView appView = view.findViewById(R.id.item_app_label);
        appView.setText(activity.apps.get(position).label);
        ((android.widget.TextView) view.findViewById(R.id.item_app_name)).setText(activity.apps.get(position).name);
        // Rows whose package name is in hiddenApps get "#BF90EE90", all others "#BFFF7F7F";
        // AppSelectListener sets the same two colours when a row is toggled.
        view.setBackgroundColor(Color.parseColor(java.util.Arrays.asList(activity.hiddenApps).contains(activity.apps.get(position).name) ? "#BF90EE90" : "#BFFF7F7F"));
        // "Large" is applied first, and "Medium" or "Small" replace it only on an exact match.
        if (activity.hiddenAppsStore.getString(null, "mainAppDraw_gridview_textsize") == null || activity.hiddenAppsStore.getString(null, "mainAppDraw_gridview_textsize").equals("Large")) {
            appView.setTextAppearance(activity.activity, android.R.style.TextAppearance_Large);
        }
        if ("Medium".equals(activity.hiddenAppsStore.getString(null, "mainAppDraw_gridview_textsize"))) {
            appView.setTextAppearance(activity.activity, android.R.style.TextAppearance_Medium);
        }
        if ("Small".equals(activity.hiddenAppsStore.getString(null, "mainAppDraw_gridview_textsize"))) {
            appView.setTextAppearance(activity.activity, android.R.style.TextAppearance_Small);
        }
        // The colour is set after setTextAppearance because a text appearance style also sets the
        // text colour, which would otherwise replace this one.
        appView.setTextColor(Color.parseColor("#000000"));
        return view;
    }

    /**
     * ArrayAdapter takes its item count from list, while getView reads rows from activity.apps, so
     * the two must be the same list.
     */
    public AddRemoveAppsAdapter(AddRemoveAppsActivity activity, android.content.Context context, int layoutResourceId, java.util.List list) {
        super(context, layoutResourceId, list);
        this.activity = activity;
    }

}
