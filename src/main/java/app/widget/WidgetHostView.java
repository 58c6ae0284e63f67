package app.widget;

import android.appwidget.AppWidgetHostView;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import app.alsanex.settvbox.MainActivity;

public class WidgetHostView
  extends AppWidgetHostView
{
  public View.OnLongClickListener longClickListener;
  
  public WidgetHostView(Context context)
  {
    super(context);
  }
  
  @Override
  public boolean onInterceptTouchEvent(MotionEvent event)
  {
    // On ACTION_UP in edit mode the touch is consumed here and the stored listener runs,
    // so a listener must have been set first.
    if ((event.getActionMasked() == MotionEvent.ACTION_UP) && (MainActivity.editMode == 1))
    {
      this.longClickListener.onLongClick(this);
      return true;
    }
    return false;
  }
  
  /**
   * Only stores the listener and does not hand it to the base view, so the listener runs only from
   * the edit-mode touch path.
   */
  @Override
  public void setOnLongClickListener(View.OnLongClickListener listener)
  {
    this.longClickListener = listener;
  }
}
