/*
 * Holds typed references to a report layout with two sets of add-picture controls and picture
 * containers, marked before and later, plus afterWork and beforeWork controls, header texts, a
 * note, an edit control and a plain view. bind looks up all fourteen children of the
 * ConstraintLayout root in a fixed order and throws on the first one missing; the inflate methods
 * create the layout and hand it to bind. A returned binding therefore has every field set.
 */
package com.drabelix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabelix.camera.R;
import com.drabelix.camera.component.view.ScrollableLinearLayout;
import com.lihang.ShadowLayout;

public final class FragmentReport2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Checked first in bind, so its absence is reported even if other IDs are missing as well.
     */
    @NonNull
    public final ShadowLayout addPicturesBefore;

    @NonNull
    public final ShadowLayout addPicturesLater;

    @NonNull
    public final ShadowLayout afterWork;

    @NonNull
    public final ShadowLayout beforeWork;

    @NonNull
    public final TextView date;

    /**
     * 编辑框
     */
    @NonNull
    public final ShadowLayout edit;

    /**
     * 页眉
     */
    @NonNull
    public final ConstraintLayout header;

    /**
     * 笔记
     */
    @NonNull
    public final TextView note;

    /**
     * 图片显示容器
     */
    @NonNull
    public final ScrollableLinearLayout pictureDisplayBefore;

    /**
     * Counterpart of pictureDisplayBefore, bound from R.id.picture_display_later; like every field
     * it is non-null once bind returns.
     */
    @NonNull
    public final ScrollableLinearLayout pictureDisplayLater;

    /**
     * 报告人
     */
    @NonNull
    public final TextView reporter;

    /**
     * 标题下面
     */
    @NonNull
    public final TextView subTitle;

    /**
     * 标题
     */
    @NonNull
    public final TextView title;

    /**
     * Typed only as View, so bind accepts any view class carrying this ID and its lookup cannot
     * throw ClassCastException.
     */
    @NonNull
    public final View view;

    private FragmentReport2Binding(@NonNull ConstraintLayout rootView,
                                   @NonNull ShadowLayout addPicturesBefore,
                                   @NonNull ShadowLayout addPicturesLater,
                                   @NonNull ShadowLayout afterWork,
                                   @NonNull ShadowLayout beforeWork,
                                   @NonNull TextView date,
                                   @NonNull ShadowLayout edit,
                                   @NonNull ConstraintLayout header,
                                   @NonNull TextView note,
                                   @NonNull ScrollableLinearLayout pictureDisplayBefore,
                                   @NonNull ScrollableLinearLayout pictureDisplayLater,
                                   @NonNull TextView reporter,
                                   @NonNull TextView subTitle,
                                   @NonNull TextView title,
                                   @NonNull View view) {
        this.rootView = rootView;
        this.addPicturesBefore = addPicturesBefore;
        this.addPicturesLater = addPicturesLater;
        this.afterWork = afterWork;
        this.beforeWork = beforeWork;
        this.date = date;
        this.edit = edit;
        this.header = header;
        this.note = note;
        this.pictureDisplayBefore = pictureDisplayBefore;
        this.pictureDisplayLater = pictureDisplayLater;
        this.reporter = reporter;
        this.subTitle = subTitle;
        this.title = title;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReport2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReport2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so bind gets the layout root; parent only shapes the layout
        // params, and attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_report_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReport2Binding bind(@NonNull View rootView) {

        // id tracks the lookup in progress: if only after_work is missing, the first two lookups
        // succeed, id becomes R.id.after_work, the break skips every later lookup and the message
        // names after_work.
        int id = R.id.add_pictures_before;
        // Each null check breaks out of this labelled block; reaching the constructor call at its
        // end is the only normal return.
        missingId:
        {
            // findChildViewById is generic, so a view with this ID but another class throws
            // ClassCastException on the assignment instead of the missing-view error.
            ShadowLayout addPicturesBefore = ViewBindings.findChildViewById(rootView, id);
            if (addPicturesBefore == null) {
                break missingId;
            }

            id = R.id.add_pictures_later;
            ShadowLayout addPicturesLater = ViewBindings.findChildViewById(rootView, id);
            if (addPicturesLater == null) {
                break missingId;
            }

            id = R.id.after_work;
            ShadowLayout afterWork = ViewBindings.findChildViewById(rootView, id);
            if (afterWork == null) {
                break missingId;
            }

            id = R.id.before_work;
            ShadowLayout beforeWork = ViewBindings.findChildViewById(rootView, id);
            if (beforeWork == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.edit;
            ShadowLayout edit = ViewBindings.findChildViewById(rootView, id);
            if (edit == null) {
                break missingId;
            }

            id = R.id.header;
            ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.note;
            TextView note = ViewBindings.findChildViewById(rootView, id);
            if (note == null) {
                break missingId;
            }

            id = R.id.picture_display_before;
            ScrollableLinearLayout pictureDisplayBefore = ViewBindings.findChildViewById(rootView, id);
            if (pictureDisplayBefore == null) {
                break missingId;
            }

            id = R.id.picture_display_later;
            ScrollableLinearLayout pictureDisplayLater = ViewBindings.findChildViewById(rootView, id);
            if (pictureDisplayLater == null) {
                break missingId;
            }

            id = R.id.reporter;
            TextView reporter = ViewBindings.findChildViewById(rootView, id);
            if (reporter == null) {
                break missingId;
            }

            id = R.id.sub_title;
            TextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Last lookup; since checks stop at the first failure, a layout missing both title and
            // view reports only title.
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter list; several arguments share
            // a type (ShadowLayout, TextView, ScrollableLinearLayout), so a swap still compiles
            // but binds the wrong view to a field.
            return new FragmentReport2Binding((ConstraintLayout) rootView, addPicturesBefore, addPicturesLater, afterWork, beforeWork,
                    date, edit, header, note, pictureDisplayBefore, pictureDisplayLater, reporter, subTitle, title, view);
        }
        // Reached only through a break; getResourceName turns the failed numeric ID into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
