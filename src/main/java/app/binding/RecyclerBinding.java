/*
 * Binds a screen made of a toolbar and a recycler view inside a CoordinatorLayout. It has no
 * binding expressions: setVariable accepts id 1 but keeps nothing, and executeBindings only clears
 * the dirty flags, so binding never changes the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.bajrangbali.stories.R;

import app.theme.PlaceholderItem;

public class RecyclerBinding extends RecyclerToolbarBinding {
  /**
   * Maps the toolbar to slot 1 and the recycler view to slot 2 of the three-slot array; slot 0 is
   * the root layout.
   */
  @Nullable
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.toolbar, 1);
    viewIds.put(R.id.recyclerView, 2);
  }
  @NonNull
  public final CoordinatorLayout rootLayout;
  /**
   * Any nonzero value means a bind is pending; invalidateAll sets it to 0x2 and executeBindings
   * resets it to 0.
   */
  public long dirtyFlags = -1L;

  public RecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
  }
  private RecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        , (Toolbar) bindings[1]
    );
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (1 == variableId) {
      // the variable is accepted but not bound to any view
      PlaceholderItem item = (PlaceholderItem) variable;
    }
    else {
      // Other ids return false, so the caller learns this binding has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
