/*
 * Base binding that holds the layout's RecyclerView in the final field list, set once from the
 * subclass constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {

	public RecyclerBaseBinding(Object component, View view, int localFieldCount, RecyclerView recyclerView) {
		super(component, view, localFieldCount);
		list = recyclerView;
	}
	/** The list (RecyclerView). */
	@NonNull
	public final RecyclerView list;
}
