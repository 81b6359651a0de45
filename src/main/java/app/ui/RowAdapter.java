/*
 * Shows a list of models, with each row's layout taken from a list at the same index. The layout
 * id is the view type, so RecyclerView recycles holders between rows of the same layout. Binding a
 * row sets its model, runs the bindings at once, then calls onBind so a subclass can wire what the
 * layout does not.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * List adapter of the app's screens: each row is a layout inflated through DataBindingUtil and
 * given its model as variable 1.
 */
public class RowAdapter extends RecyclerView.Adapter<RowAdapter.Holder> {
    /**
     * Parallel to models: the row at position i uses layouts.get(i) and models.get(i), so layouts
     * needs an entry for every model.
     */
    private final List<Integer> layouts;
    private final List<?> models;

    public RowAdapter(int layout, List<?> models) {
        // The copies are counted at construction, so the layout list holds exactly as many entries
        // as models held then.
        this(Collections.nCopies(models.size(), layout), models);
    }

    public RowAdapter(List<Integer> layouts, List<?> models) {
        this.layouts = layouts;
        this.models = models;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the layout resource id itself. RecyclerView passes it back to
        // onCreateViewHolder, which inflates it directly.
        return layouts.get(position);
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int layout) {
        // The row is inflated against the parent with attach set to false, so its layout params
        // come from the RecyclerView, which attaches it itself.
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Variable id 1 is the row's model. A layout without that variable returns false, and a
        // null model, like some settings rows, is passed as is.
        holder.binding.setVariable(1, models.get(position));
        // Bindings run now rather than on the next frame, so the row shows its model before onBind
        // and before it is drawn.
        holder.binding.executePendingBindings();
        // Runs on every bind, including rebinds of recycled holders.
        onBind(holder.binding);
    }

    /**
     * Called after a row is bound, for what its binding does not wire.
     */
    protected void onBind(ViewDataBinding binding) {
    }

    /**
     * Keeps the binding, so a recycled row is rebound without looking up its views again.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        Holder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
