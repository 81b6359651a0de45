/*
 * Binds a screen layout with a ConstraintLayout root and a RecyclerView but no variables, so
 * binding only tracks whether a rebind is pending. invalidateAll sets a single bit and requests a
 * rebind. executeBindings just clears that bit, which leaves hasPendingBindings false until the
 * next invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.bajrangbali.stories.R;

public class RecyclerScreenBinding extends RecyclerBaseBinding {
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// The RecyclerView is found by id at slot 1 of the two-slot array, and slot 0 holds the
		// root layout.
		sViewsWithIds.put(R.id.recyclerView, 1);
	}
	@NonNull
	public final ConstraintLayout rootLayout;

	public RecyclerScreenBinding(@Nullable DataBindingComponent component, @NonNull View view) {
		this(
			component,
			view,
			mapBindings(component, view, 2, null, sViewsWithIds));
	}
	private RecyclerScreenBinding(
		@Nullable DataBindingComponent component,
		View view,
		Object[] bindings) {
		super(
			component,
			view,
			0,
			(RecyclerView) bindings[1]);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			return mDirtyFlags != 0;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// No variable is declared, so every id is refused.
		return false;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;
}
