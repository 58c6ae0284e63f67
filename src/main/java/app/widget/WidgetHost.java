/*
 * Supplies the host's widget views. Every widget it creates is shown in a WidgetHostView, which
 * takes over touches in edit mode.
 */
package app.widget;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;

public class WidgetHost extends AppWidgetHost{

	public WidgetHost(Context context, int hostId) {
		super(context, hostId);
	}
	
	@Override
	public AppWidgetHostView onCreateView(Context context, int appWidgetId,AppWidgetProviderInfo appWidget) {	
		return new WidgetHostView(context);
	}
}
