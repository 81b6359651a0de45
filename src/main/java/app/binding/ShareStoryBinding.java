/*
 * Binds the share-story screen to an ItemViewModel and shares the story through the system
 * chooser. setState stores the model and sets bit 64. Each observed field of the model is
 * registered under a local id from 0 to 5, and onFieldChange turns a change in id n into dirty bit
 * 1<<n. executeBindings snapshots and clears the bits under the lock, reads only the fields whose
 * masks match, and then writes the views; bit 128 marks a first or full pass, which also applies
 * the theme colour and the moral label. ShareClickListener is kept per binding and pointed at the
 * current model; on a tap it builds the share text and attaches the model's image unless it is the
 * placeholder.
 */
package app.binding;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.bajrangbali.stories.R;
import com.bjmasc.sharedcode.widgets.CustomButton;
import com.bjmasc.sharedcode.widgets.CustomImageView;
import com.bjmasc.sharedcode.widgets.CustomTextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.ui.util.AppUtils;
import app.model.ItemViewModel;
import app.ui.StatusBarUtil;
import shared.ui.Messages;

public class ShareStoryBinding extends ScreenBinding {

    @Nullable
    public static final SparseIntArray sViewIds;
    /**
     * Created lazily on the first pass that has a model, then reused; later passes only replace
     * its model.
     */
    public ShareClickListener shareListener;
    /**
     * Every bit is set until the constructor narrows the flags to 128.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final CustomTextView titleText;

    static {
        sViewIds = new SparseIntArray();
        // Index 9 in the mapped array is the view with id size, which has no binding tag of its
        // own; it becomes sizeText in the superclass.
        sViewIds.put(R.id.size, 9);
    }

    public ShareStoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0, the tagged views at 1 to 8, and the size view at 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewIds));
    }

    private ShareStoryBinding(DataBindingComponent bindingComponent, View root, Object[] mapped) {
        // localFieldCount 6 reserves the observer slots used by updateRegistration ids 0 to 5.
        // Each cast must match the view type at that slot in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 6, (CustomImageView)mapped[3], (CustomTextView)mapped[6], (LinearLayout)mapped[4], (CustomTextView)mapped[5], (CustomButton)mapped[8], (CustomTextView)mapped[9], (CustomTextView)mapped[7], (Toolbar)mapped[1]);
        this.imageView.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout)mapped[0];
        this.coordinatorLayout.setTag(null);
        this.titleText = (CustomTextView)mapped[2];
        this.titleText.setTag(null);
        this.moralText.setTag(null);
        this.moralLayout.setTag(null);
        this.moralLabel.setTag(null);
        this.shareButton.setTag(null);
        this.storyText.setTag(null);
        this.toolbar.setTag(null);
        this.setRootTag(root);
        synchronized(this) {
            // Bit 128 appears in every read mask below, so the first pass reads every field, even
            // with no model yet, and writes every view.
            this.mDirtyFlags = 128L;
        }
        this.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared together under the lock. A change that arrives
            // during the pass sets a fresh bit and schedules another pass, instead of being wiped
            // out by this one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int imageVisibility = 0;
        String moral = null;
        String title = null;
        ShareClickListener listener = null;
        String description = null;
        Integer imageId = null;
        // The model is read once, so the whole pass works on one model even if setState runs
        // meanwhile.
        ItemViewModel model = this.state;
        int moralVisibility;
        // 255 covers every input bit from 1 to 128, so this block is skipped only when nothing is
        // pending.
        if ((255L & dirtyFlags) != 0L) {
            // 193 is 128|64|1, so the description is re-read on a full pass, on a new model, or
            // when the description changes, but not when another field changes.
            if ((dirtyFlags & 193L) != 0L) {
                ObservableField<String> descriptionField;
                if (model != null) {
                    descriptionField = model.description;
                } else {
                    descriptionField = null;
                }

                // Moves observer id 0 onto the current description field, or drops it when the
                // field is null, so a later set on that field reaches onFieldChange with
                // localFieldId 0.
                updateRegistration(0, descriptionField);
                if (descriptionField != null) {
                    description = descriptionField.get();
                }
            }

            // 194 is 128|64|2, the title bit plus the full-pass and new-model bits.
            if ((dirtyFlags & 194L) != 0L) {
                ObservableField<String> titleField;
                if (model != null) {
                    titleField = model.title;
                } else {
                    titleField = null;
                }
                updateRegistration(1, titleField);

                if (titleField != null) {
                    title = titleField.get();
                }
            }

            // 196 is 128|64|4, for the showImage flag.
            if ((dirtyFlags & 196L) != 0L) {
                ObservableBoolean showImageField;
                if (model != null) {
                    showImageField = model.showImage;
                } else {
                    showImageField = null;
                }

                updateRegistration(2, showImageField);
                boolean showImage = false;
                if (showImageField != null) {
                    showImage = showImageField.get();
                }

                if ((dirtyFlags & 196L) != 0L) {
                    if (showImage) {
                        dirtyFlags |= 2048L;
                    } else {
                        dirtyFlags |= 1024L;
                    }
                }

                // A null model or field hides the image.
                imageVisibility = showImage ? View.VISIBLE : View.GONE;
            }

            // 200 is 128|64|8, for the moral text.
            if ((dirtyFlags & 200L) != 0L) {
                ObservableField<String> moralField;
                if (model != null) {
                    moralField = model.moral;
                } else {
                    moralField = null;
                }
                updateRegistration(3, moralField);
                if (moralField != null) {
                    moral = moralField.get();
                }
            }

            // 192 is 128|64, so the listener is re-pointed only on a full pass or a new model.
            // With a null model, listener stays null, and the click handler is removed further
            // down.
            if ((dirtyFlags & 192L) != 0L && model != null) {
                listener = this.shareListener;
                if (listener == null) {
                    listener = new ShareClickListener();
                    this.shareListener = listener;
                }

                listener.model = model;
            }

            // 208 is 128|64|16, for the image resource id.
            if ((dirtyFlags & 208L) != 0L) {
                ObservableField<Integer> imageField;
                if (model != null) {
                    imageField = model.image;
                } else {
                    imageField = null;
                }

                updateRegistration(4, imageField);
                if (imageField != null) {
                    imageId = imageField.get();
                }
            }

            // 224 is 128|64|32, for the showMoral flag.
            if ((dirtyFlags & 224L) != 0L) {
                ObservableBoolean showMoralField;
                if (model != null) {
                    showMoralField = model.showMoral;
                } else {
                    showMoralField = null;
                }
                updateRegistration(5, showMoralField);
                boolean showMoral = false;
                if (showMoralField != null) {
                    showMoral = showMoralField.get();
                }

                if ((dirtyFlags & 224L) != 0L) {
                    if (showMoral) {
                        dirtyFlags |= 512L;
                    } else {
                        dirtyFlags |= 256L;
                    }
                }
                // Same visibility mapping as for showImage, applied to the moral box.
                moralVisibility = showMoral ? View.VISIBLE : View.GONE;
            } else {
                // This value is never applied, because the visibility write below checks the same
                // 224 mask, which is clear here.
                moralVisibility = 0;
            }
        } else {
            moralVisibility = 0;
        }

        int lightColor;
        if ((dirtyFlags & 128L) != 0L) {
            // StatusBarUtil.lightColor is not observed and is read only on a pass with bit 128, so
            // a change to it shows up only after invalidateAll or on the first pass.
            lightColor = AppUtils.parseColor(StatusBarUtil.lightColor);
        } else {
            lightColor = 0;
        }

        if ((196L & dirtyFlags) != 0L) {
            this.imageView.setVisibility(imageVisibility);
        }

        // 208 again: the image is set on a full pass, a new model, or an image change.
        if ((208L & dirtyFlags) != 0L) {
            // A null image leaves whatever image was set before; it is treated as a drawable
            // resource id.
            if (imageId != null) {
                this.imageView.setImageResource(imageId);
            }
        }

        if ((dirtyFlags & 194L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }


        if ((200L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.moralText, moral);
        }

        if ((dirtyFlags & 128L) != 0L) {
            // The same colour is converted separately for each of the three views, so each one
            // gets its own drawable.
            ViewBindingAdapter.setBackground(this.moralLayout, Converters.convertColorToDrawable(lightColor));
            // The label is the moral string resource followed by one space.
            TextViewBindingAdapter.setText(this.moralLabel, this.moralLabel.getResources().getString(R.string.moral) + " ");
            ViewBindingAdapter.setBackground(this.shareButton, Converters.convertColorToDrawable(lightColor));
            ViewBindingAdapter.setBackground(this.toolbar, Converters.convertColorToDrawable(lightColor));
        }


        if ((dirtyFlags & 224L) != 0L) {
            this.moralLayout.setVisibility(moralVisibility);
        }

        if ((dirtyFlags & 192L) != 0L) {
            // A null listener removes any earlier click handler when no model is bound.
            this.shareButton.setOnClickListener(listener);
        }

        if ((dirtyFlags & 193L) != 0L) {
            // The story body shows the model's description field.
            TextViewBindingAdapter.setText(this.storyText, description);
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
            // Only bit 128 is set, but it is in every read mask, so the next pass re-reads all
            // fields and rewrites all views.
            this.mDirtyFlags = 128L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the only id handled; any other id leaves the binding untouched and
        // returns false.
        if (1 == variableId) {
            this.setState((ItemViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings, and each case
        // sets dirty bit 1<<id, for example id 3 (moral) sets 8.
        switch(localFieldId) {
            case 0:
                return this.onChangeStateDescription((ObservableField)object, fieldId);
            case 1:
                return this.onChangeStateTitle((ObservableField)object, fieldId);
            case 2:
                return this.onChangeStateShowImage((ObservableBoolean)object, fieldId);
            case 3:
                return this.onChangeStateMoral((ObservableField)object, fieldId);
            case 4:
                return this.onChangeStateImage((ObservableField)object, fieldId);
            case 5:
                return this.onChangeStateShowMoral((ObservableBoolean)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeStateDescription(ObservableField<String> field, int fieldId) {
        // Observable fields notify with property id 0 on set, and only that id marks the binding
        // dirty; returning true tells the framework to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeStateTitle(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeStateShowImage(ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeStateMoral(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeStateImage(ObservableField<Integer> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeStateShowMoral(ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public void setState(@Nullable ItemViewModel state) {
        this.state = state;
        synchronized(this) {
            // Bit 64 is in every read mask, so the next pass re-reads every field from the new
            // model and moves all six observers onto it.
            this.mDirtyFlags |= 64L;
        }

        // Tells observers of this binding that variable 1 changed, before the rebind is requested.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Builds the share text from the model's title, moral and story, and starts a chooser with it.
     * It attaches the model's image as a stream unless that image is the placeholder resource. The
     * model and its activity must be set before a tap.
     */
    public static class ShareClickListener implements View.OnClickListener {
        public ItemViewModel model;

        @Override
        public void onClick(@NonNull View v) {

            Intent sendIntent;
            String shareText;
            Intent shareIntent;

            // A null moral or description still concatenates, giving the literal text null after
            // the prefix.
            String moral = "Moral: " + this.model.moral.get();
            String story = "Story: " + this.model.description.get();

            // The length includes the 7-character prefix, so a 1500-character description gives
            // 1507 characters, which is cut to the first 1000 plus three dots, keeping 993
            // description characters.
            if (story.length() > 1000) {
                story = story.substring(0, 1000) + "...";
            }

            // Some story types are shared without the moral
            if (ItemViewModel.hasMoral(this.model.type)) {
                shareText = this.model.title.get() + "\n\n" + moral + "\n\n" + story + "\n\nhttps://share-link.example/app";
            } else {
                shareText = this.model.title.get() + "\n\n" + story  + "\n\nhttps://share-link.example/app";
            }


            // Unboxing image here throws if the field holds null.
            if (this.model.image.get() != R.drawable.placeholder) {
                // The id is used as a drawable resource to decode into a bitmap.
                int imageToSend = this.model.image.get();
                Bitmap bmp = BitmapFactory.decodeResource(this.model.activity.getResources(), imageToSend);
                // If the resource cannot be decoded, nothing is shared at all, not even the text.
                if (bmp == null) {
                    return;
                }

                // Below Android N, a file Uri to the external cache is used. From N on, passing a
                // file Uri to another app throws FileUriExposedException, so the content Uri
                // branch is taken instead.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {

                    File imagePath = new File(this.model.activity.getExternalCacheDir()+"/shareimage.jpg" );
                    try (FileOutputStream fos = new FileOutputStream(imagePath)) {
                        bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.flush();
                    } catch (Exception e) {
                        // A failed write only shows this message, and the intent below is still
                        // sent with this path.
                        Messages.show(this.model.activity, "Something went wrong please try after some time!!!", true);
                    }
                    Uri shareImage = Uri.parse("file://" + imagePath.getPath());

                    sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                    sendIntent.putExtra(Intent.EXTRA_STREAM, shareImage);
                    // A wildcard type, because the intent carries both text and an image.
                    sendIntent.setType("*/*");

                } else {

                    try {

                        // Each share overwrites images/image.png in the internal cache; mkdirs
                        // does nothing if the folder already exists.
                        File file = new File(this.model.activity.getCacheDir(), "images");
                        file.mkdirs();
                        try (FileOutputStream stream = new FileOutputStream(file + "/image.png")) {
                            bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        }
                    } catch (IOException e) {
                        // As in the older branch, the share continues after a failed write.
                        Messages.show(this.model.activity, "Something went wrong please try after some time!!!", true);
                    }

                    File imagePath = new File(this.model.activity.getCacheDir(), "images");
                    File newFile = new File(imagePath, "image.png");
                    // The authority must match a FileProvider the app declares, and the file must
                    // lie under one of its configured paths, or getUriForFile throws
                    // IllegalArgumentException.
                    Uri contentUri = FileProvider.getUriForFile(this.model.activity, "com.bajrangbali.stories.fileprovider", newFile);
                    if (contentUri == null) {
                        return;
                    }

                    sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    // Lets the chosen app read the content Uri without holding any storage
                    // permission.
                    sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    sendIntent.setDataAndType(contentUri, this.model.activity.getContentResolver().getType(contentUri));
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                    sendIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                }

                // The chooser makes the user pick a target app for every share.
                shareIntent = Intent.createChooser(sendIntent, "Sent to");
                this.model.activity.startActivity(shareIntent);

            } else {

                // The image is the placeholder, so only the text is shared, as plain text.
                sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                sendIntent.setType("text/plain");
                shareIntent = Intent.createChooser(sendIntent, "Sent to");
                this.model.activity.startActivity(shareIntent);
            }
        }
    }
}
