/*
 * Holds typed references to the views of a report page rooted in a ConstraintLayout: title,
 * subtitle, date and reporter texts, a note, edit and add-picture controls, a divider and a
 * picture container. The inflate methods build the layout and pass it to bind, which can also wrap
 * an existing root. bind resolves every view in a fixed order and throws as soon as one is
 * missing, so a returned binding never holds a null field.
 */
package com.drabelix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabelix.camera.R;
import com.drabelix.camera.component.view.ScrollableLinearLayout;
import com.lihang.ShadowLayout;

public final class FragmentReport1Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * First ID checked in bind; if it is missing, the error names it no matter which other views
     * are also absent.
     */
    @NonNull
    public final ShadowLayout addPictures;

    @NonNull
    public final TextView date;

    /**
     * 分割线
     */
    @NonNull
    public final LinearLayout dividingLine;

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
    public final ScrollableLinearLayout pictureDisplay;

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

    private FragmentReport1Binding(@NonNull ConstraintLayout rootView, @NonNull ShadowLayout addPictures,
                                   @NonNull TextView date, @NonNull LinearLayout dividingLine,
                                   @NonNull ShadowLayout edit, @NonNull ConstraintLayout header, @NonNull TextView note,
                                   @NonNull ScrollableLinearLayout pictureDisplay, @NonNull TextView reporter,
                                   @NonNull TextView subTitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.addPictures = addPictures;
        this.date = date;
        this.dividingLine = dividingLine;
        this.edit = edit;
        this.header = header;
        this.note = note;
        this.pictureDisplay = pictureDisplay;
        this.reporter = reporter;
        this.subTitle = subTitle;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReport1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReport1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the inflated layout root is what bind receives;
        // parent only shapes the layout params, and attachToParent true with a null parent fails
        // at addView.
        View root = inflater.inflate(R.layout.fragment_report_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReport1Binding bind(@NonNull View rootView) {

        // id is reassigned before each lookup, so when a lookup fails and control breaks out of
        // the missingId block, id still holds the resource that was not found; for example, a
        // layout lacking only note passes the first five lookups, leaves id at R.id.note, and the
        // exception names that entry.
        int id = R.id.add_pictures;
        // Every null check breaks out of this labelled block; the only normal exit is the
        // constructor call at its end.
        missingId:
        {
            // findChildViewById is generic, so a view with the right ID but a different class
            // fails with ClassCastException on this assignment rather than with the missing-view
            // error.
            ShadowLayout addPictures = ViewBindings.findChildViewById(rootView, id);
            if (addPictures == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.dividing_line;
            LinearLayout dividingLine = ViewBindings.findChildViewById(rootView, id);
            if (dividingLine == null) {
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

            id = R.id.picture_display;
            ScrollableLinearLayout pictureDisplay = ViewBindings.findChildViewById(rootView, id);
            if (pictureDisplay == null) {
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

            // The root is cast only after all ten lookups succeed, so a missing child is reported
            // even when the root type is wrong.
            return new FragmentReport1Binding((ConstraintLayout) rootView, addPictures, date, dividingLine, edit, header,
                    note, pictureDisplay, reporter, subTitle, title);
        }
        // getResourceName turns the numeric ID into its resource name for the message; this line
        // is reached only through a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
