/*
 * Binds each order item that can be reviewed to a row with a product picture, a star bar, a text
 * box and an image grid, and forwards every edit in that row to callbacks the host registers, each
 * tagged with the row's position. The adapter keeps no review data itself: typed text, ratings and
 * image add, delete and click events all leave through five optional listeners, and the host has
 * to store them. Because views are reused, convert takes the text watcher left by the previous
 * binding off the EditText before attaching a new one. The level label is set on bind and again
 * whenever the stars move.
 */
package com.galsalia.qbh_mall.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.GoAdapter;
import com.galsalia.qbh_mall.common.adapter.GoViewHolder;
import com.galsalia.qbh_mall.common.utils.image.GlideUtil;
import com.galsalia.qbh_mall.entity.productcomment.CanCommentOrderResult;
import com.galsalia.qbh_mall.widget.evaluation.EvaluationChoiceImageView;

import java.util.List;

public class ReleaseEvaluationAdapter extends GoAdapter<CanCommentOrderResult> {

    /**
     * Each listener stays null until its setter runs; while null, the matching event is dropped,
     * so setters should be called before rows are bound and touched.
     */
    private OnTextChangedListener onTextChangedListener;
    private OnMyOnRatingBarChangeListener onMyOnRatingBarChangeListener;
    private OnClickImageListener onClickImageListener;
    private OnClickAddImageListener onClickAddImageListener;
    private OnClickDeleteImageListener onClickDeleteImageListener;

    public ReleaseEvaluationAdapter(Context context, List<CanCommentOrderResult> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(final GoViewHolder holder, final CanCommentOrderResult evaluationEntity, final int position) {
        holder.setImageLoader(R.id.iv_product_image, new GoViewHolder.ImageLoader() {
            @Override
            public void loadImage(ImageView imageView) {
                // Loading is handed to the holder as a callback instead of being done here, with
                // the entity captured so the row's own picture is fetched.
                GlideUtil.load(mContext, evaluationEntity.getRealProductPicture(), imageView);
            }
        });
        // The label starts from the stored rating; the rating listener below keeps it in step
        // afterwards.
        holder.setText(R.id.tv_level, getRatingLevel(evaluationEntity.getRating()));
        final EditText editText = holder.getView(R.id.et_input_evaluation);
        // The watcher is kept as a tag under the EditText's own id. Without removing it, a reused
        // EditText would gather one watcher per binding, report text to every row it had shown,
        // and rewrite the counter several times per keystroke.
        Object oldWatcher = editText.getTag(R.id.et_input_evaluation);
        if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (onTextChangedListener != null) {
                    // The whole current text is sent on every change, not just the changed range,
                    // so the host can simply overwrite the stored review for this position.
                    onTextChangedListener.onChanged(s.toString(), position);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the text length against 1000, e.g. 25 characters gives
                // "25/1000".
                holder.setText(R.id.tv_current_number, editText.getText().length() + "/1000");
            }
        };
        editText.addTextChangedListener(textWatcher);
        // Stored so the next bind of this view can find and remove it.
        editText.setTag(R.id.et_input_evaluation, textWatcher);
        RatingBar ratingBar = holder.getView(R.id.rb_star);
        // The bar shows the rating saved on the entity, so a rating the host has written back
        // survives scrolling.
        ratingBar.setRating(evaluationEntity.getRating());
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The label is refreshed for every change, whether from a touch or from code.
                holder.setText(R.id.tv_level, getRatingLevel(rating));
                if (onMyOnRatingBarChangeListener != null) {
                    // fromUser is passed through so the host can tell touches apart from
                    // programmatic changes.
                    onMyOnRatingBarChangeListener.onRatingChanged(ratingBar, rating, fromUser, position);
                }
            }
        });
        final EvaluationChoiceImageView evaluationChoiceImageView = holder.getView(R.id.rv_image_recycler_view);
        evaluationChoiceImageView.setOnClickAddImageListener(new EvaluationChoiceImageView.OnClickAddImageListener() {
            @Override
            public void onClickAddImage() {
                if (onClickAddImageListener != null) {
                    // The grid view itself is handed over so the host can put newly chosen images
                    // into this row's grid.
                    onClickAddImageListener.onClickAddImage(position, evaluationChoiceImageView);
                }
            }
        });
        evaluationChoiceImageView.setOnClickDeleteImageListener(new EvaluationChoiceImageView.OnClickDeleteImageListener() {
            @Override
            public void onClickDeleteImage(int pos) {
                if (onClickDeleteImageListener != null) {
                    // Carries the row position and the image index within that row's grid.
                    onClickDeleteImageListener.onClickDeleteImage(position, pos);
                }
            }
        });
        evaluationChoiceImageView.setOnClickImageListener(new EvaluationChoiceImageView.OnClickImageListener() {
            @Override
            public void onClickImage(int pos) {
                if (onClickImageListener != null) {
                    // Sends the row position and the tapped image's index in that row's grid.
                    onClickImageListener.onClickImage(position, pos);
                }
            }
        });
    }

    public void setOnTextChangedListener(OnTextChangedListener onTextChangedListener) {
        this.onTextChangedListener = onTextChangedListener;
    }

    public void setOnMyOnRatingBarChangeListener(OnMyOnRatingBarChangeListener onMyOnRatingBarChangeListener) {
        this.onMyOnRatingBarChangeListener = onMyOnRatingBarChangeListener;
    }

    public void setOnClickImageListener(OnClickImageListener onClickImageListener) {
        this.onClickImageListener = onClickImageListener;
    }

    public void setOnClickAddImageListener(OnClickAddImageListener onClickAddImageListener) {
        this.onClickAddImageListener = onClickAddImageListener;
    }

    public void setOnClickDeleteImageListener(OnClickDeleteImageListener onClickDeleteImageListener) {
        this.onClickDeleteImageListener = onClickDeleteImageListener;
    }

    /**
     * Maps only the whole star values 1 to 5 to a label, by exact float comparison. Anything else,
     * such as 0 or 3.5, falls through and yields the empty string, e.g. 4.0f gives the fourth
     * label and 3.5f gives "".
     */
    private String getRatingLevel(float rating) {
        String level = "";
        if (rating == 1) {
            level = "非常差";
        } else if (rating == 2) {
            level = "差";
        } else if (rating == 3) {
            level = "一般";
        } else if (rating == 4) {
            level = "好";
        } else if (rating == 5) {
            level = "非常好";
        }
        return level;
    }

    /**
     * Receives the row position and that row's image grid when the add cell is tapped.
     */
    public interface OnClickAddImageListener {
        void onClickAddImage(int position, EvaluationChoiceImageView evaluationChoiceImageView);
    }

    public interface OnClickDeleteImageListener {
        void onClickDeleteImage(int position, int imagePosition);
    }

    public interface OnClickImageListener {
        void onClickImage(int position, int imagePosition);
    }

    /**
     * The standard RatingBar callback with the row position added.
     */
    public interface OnMyOnRatingBarChangeListener {
        void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser, int position);
    }

    public interface OnTextChangedListener {
        void onChanged(String s, int position);
    }

}
