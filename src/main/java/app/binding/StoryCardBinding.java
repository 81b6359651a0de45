/*
 * Binds a story card to a StoryViewModel held in the inherited item field and opens the story when
 * the card is tapped. setVariable with id 1 stores the model and sets bit 4. The model's
 * description and title are watched under local ids 0 and 1, and their changes set bits 1 and 2;
 * bit 8 marks a first or full pass. executeBindings snapshots and clears the bits, re-reads only
 * the fields whose masks match, and writes the title, the subtitle and the click listener.
 * OpenStoryListener is reused across passes and launches ShowStoryActivity for the current model.
 */
package app.binding;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bajrangbali.stories.show.ShowStoryActivity;
import com.bjmasc.sharedcode.widgets.CustomTextView;

import app.stories.StoryItem;
import app.stories.StoryViewModel;

public class StoryCardBinding extends BindableBinding {

    /**
     * Created on the first pass that has a model, then kept; later passes only replace its model.
     */
    public OpenStoryListener clickListener;
    /**
     * Every bit is set until the constructor narrows the flags to 8.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final CardView card;
    @NonNull
    public final CustomTextView titleText;
    @NonNull
    public final CustomTextView subtitleText;

    public StoryCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots and no id table: the root card and two text views, all found by their
        // binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private StoryCardBinding(DataBindingComponent bindingComponent, View root, Object[] mappedBindings) {
        // localFieldCount 2 matches registration ids 0 (description) and 1 (title).
        super(bindingComponent, root, 2);
        this.card = (CardView)mappedBindings[0];
        this.card.setTag(null);
        this.titleText = (CustomTextView)mappedBindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (CustomTextView)mappedBindings[2];
        this.subtitleText.setTag(null);
        this.setRootTag(root);
        synchronized(this) {
            // Bit 8 is in every mask below, so the first pass reads both fields and writes every
            // view.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        OpenStoryListener listener = null;
        // The model is read once, so one pass never mixes two models.
        StoryViewModel viewModel = this.item;

        String title = null;
        String subtitle = null;

        // 15 is 8|4|2|1, which covers every input bit.
        if ((dirtyFlags & 15L) != 0L) {
            // 13 is 8|4|1, so the subtitle, taken from description, is refreshed on a full pass, a
            // new item, or a description change, but not on a title change alone.
            if ((dirtyFlags & 13L) != 0L) {
                ObservableField<String> descriptionField;
                if (viewModel != null) {
                    descriptionField = viewModel.description;
                } else {
                    descriptionField = null;
                }
                // Moves observer id 0 onto the current description field, or drops it for a null
                // model.
                updateRegistration(0, descriptionField);

                if (descriptionField != null) {
                    subtitle = descriptionField.get();
                }
            }

            // 12 is 8|4. With a null model, listener stays null, and the card's click handler is
            // removed below.
            if ((dirtyFlags & 12L) != 0L && viewModel != null) {
                listener = this.clickListener;
                if (listener == null) {
                    listener = new OpenStoryListener();
                    this.clickListener = listener;
                }

                listener.model = viewModel;
            }

            // 14 is 8|4|2, for the title.
            if ((dirtyFlags & 14L) != 0L) {
                ObservableField<String> titleField;
                if (viewModel != null) {
                    titleField = viewModel.title;
                } else {
                    titleField = null;
                }

                updateRegistration(1, titleField);
                if (titleField != null) {
                    title = titleField.get();
                }
            }
        }

        if ((12L & dirtyFlags) != 0L) {
            this.card.setOnClickListener(listener);
        }

        if ((dirtyFlags & 14L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }

        if ((dirtyFlags & 13L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 8 alone is enough, because every mask includes it, so the next pass refreshes
            // everything.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the item variable. The value is stored directly and bit 4 is set, which re-reads
        // both fields and re-points the listener; any other id returns false.
        if (1 == variableId) {
            this.item = (StoryViewModel)variable;
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }
            this.notifyPropertyChanged(1);
            super.requestRebind();
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the updateRegistration calls: 0 sets bit 1 and 1 sets bit 2.
        switch(localFieldId) {
            case 0:
                return this.onChangeItemDescription((ObservableField)object, fieldId);
            case 1:
                return this.onChangeItemTitle((ObservableField)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeItemDescription(ObservableField<String> field, int fieldId) {
        // Only property id 0, which observable fields send on set, marks the description dirty.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeItemTitle(ObservableField<String> field, int fieldId) {
        // Same rule as for the description, setting the title bit 2.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Opens ShowStoryActivity with the model's storyType and its story item as an
     * extra; it needs the model set, and the item must be parcelable or serializable to go into
     * the intent.
     */
    public static class OpenStoryListener implements View.OnClickListener {
        public StoryViewModel model;

        @Override
        public void onClick(@NonNull View v) {
            // The card gets this listener only after its model has been set to a non-null item, so
            // model is present on a tap through the card.
            StoryViewModel storyModel = this.model;
            Context context = storyModel.activity;
            int storyType = storyModel.storyType;
            StoryItem item = storyModel.story;

            Intent intent = new Intent(context, ShowStoryActivity.class);
            // The receiving activity must read these same extra keys, storyType and storiesModel.
            intent.putExtra("storyType", storyType);
            intent.putExtra("storiesModel", item);
            context.startActivity(intent);
        }
    }
}
