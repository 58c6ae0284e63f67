/*
 * Renders each cell of the app drawer grid from activity.apps, with icon, label and package name,
 * and sizes the label from the "mainAppDraw_gridview_textsize" value in activity.store.
 */
package app.alsanex.settvbox.listeners2;

import app.alsanex.settvbox.R;
import app.alsanex.settvbox.views.AppsListActivity;

import app.model.AppEntry;

    public class AppListAdapter extends android.widget.ArrayAdapter<AppEntry> {
    /**
     * The owning screen; apps and store are read from it on every getView call.
     */
    public final AppsListActivity activity;

    @Override
    public android.view.View getView(int position, android.view.View convertView, android.view.ViewGroup parent) {
            // A recycled cell is reused and each of its fields is rewritten below, so no data from
            // an earlier position remains.
            android.view.View view;
            if (convertView == null) {
                view = activity.getLayoutInflater().inflate(R.layout.gridviewitem3columns_textbelowicon, null);
            } else {
                view = convertView;
            }
            ((android.widget.ImageView) view.findViewById(R.id.item_app_icon)).setImageDrawable(activity.apps.get(position).icon);
            android.widget.TextView appView = view.findViewById(R.id.item_app_label);
            appView.setText(activity.apps.get(position).label);
            ((android.widget.TextView) view.findViewById(R.id.item_app_name)).setText(activity.apps.get(position).name);
            // "Large" applies first, and "Medium" or "Small" replace it only
            // on an exact match.
            if (activity.store.getString(null, "mainAppDraw_gridview_textsize") == null || activity.store.getString(null, "mainAppDraw_gridview_textsize").equals("Large")) {
                appView.setTextAppearance(activity.activity, android.R.style.TextAppearance_Large);
            }
            if ("Medium".equals(activity.store.getString(null, "mainAppDraw_gridview_textsize"))) {
                appView.setTextAppearance(activity.activity, android.R.style.TextAppearance_Medium);
            }
            if ("Small".equals(activity.store.getString(null, "mainAppDraw_gridview_textsize"))) {
                appView.setTextAppearance(activity.activity, android.R.style.TextAppearance_Small);
            }
            // Applied after the text appearance because an appearance style also sets the text
            // colour and would replace this one.
            appView.setTextColor(android.graphics.Color.parseColor("#000000"));
            return view;
    }

    /**
     * ArrayAdapter counts items in list, but getView indexes activity.apps, so SetupAppGridTask
     * passes activity.apps for both.
     */
    public AppListAdapter(AppsListActivity activity, android.content.Context context, int layoutResourceId, java.util.List list) {
            super(context, layoutResourceId, list);
            this.activity = activity;
    }


}
