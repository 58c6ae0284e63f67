package a.u.a;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.ViewGroup;

public abstract class a_2 {

	/**
	 * Created once in the constructor and never reassigned, since it is final.
	 */
	public final DataSetObservable a;

	public DataSetObserver b;

	public a_2() {
		a = new DataSetObservable();
	}

	public abstract int b();

	public abstract void a(ViewGroup container, int position, Object object);
}
