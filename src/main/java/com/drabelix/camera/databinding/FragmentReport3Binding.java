/*
 * Holds typed references to a report layout whose header is a TableLayout, with four TableRow
 * containers (date, note, recorder, tempo) and four TextViews of matching names, plus edit and
 * add-picture controls and a picture container. bind resolves all twelve children of the
 * ConstraintLayout root in a fixed order and throws on the first missing one, so no field of a
 * returned binding is null; the inflate methods create the layout and pass it to bind.
 */
package com.drabelix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabelix.camera.R;
import com.drabelix.camera.component.view.ScrollableLinearLayout;
import com.lihang.ShadowLayout;

public final class FragmentReport3Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShadowLayout addPictures;

    @NonNull
    public final TextView date;

    /**
     * Looked up right after date, so a layout missing both date and this row reports only date.
     */
    @NonNull
    public final TableRow dateContainer;

    /**
     * 编辑框
     */
    @NonNull
    public final ShadowLayout edit;

    /**
     * 页眉
     */
    @NonNull
    public final TableLayout header;

    /**
     * 笔记
     */
    @NonNull
    public final TextView note;

    /**
     * Looked up right after note; like every field it is non-null once bind returns.
     */
    @NonNull
    public final TableRow noteContainer;

    /**
     * 图片显示容器
     */
    @NonNull
    public final ScrollableLinearLayout pictureDisplay;

    /**
     * 记录人
     */
    @NonNull
    public final TextView recorder;

    @NonNull
    public final TableRow recorderContainer;

    @NonNull
    public final TextView tempo;

    /**
     * Last ID checked; it is reported only when all eleven earlier lookups have succeeded.
     */
    @NonNull
    public final TableRow tempoContainer;

    private FragmentReport3Binding(@NonNull ConstraintLayout rootView,
                                   @NonNull ShadowLayout addPictures,
                                   @NonNull TextView date,
                                   @NonNull TableRow dateContainer,
                                   @NonNull ShadowLayout edit,
                                   @NonNull TableLayout header,
                                   @NonNull TextView note,
                                   @NonNull TableRow noteContainer,
                                   @NonNull ScrollableLinearLayout pictureDisplay,
                                   @NonNull TextView recorder,
                                   @NonNull TableRow recorderContainer,
                                   @NonNull TextView tempo,
                                   @NonNull TableRow tempoContainer) {
        this.rootView = rootView;
        this.addPictures = addPictures;
        this.date = date;
        this.dateContainer = dateContainer;
        this.edit = edit;
        this.header = header;
        this.note = note;
        this.noteContainer = noteContainer;
        this.pictureDisplay = pictureDisplay;
        this.recorder = recorder;
        this.recorderContainer = recorderContainer;
        this.tempo = tempo;
        this.tempoContainer = tempoContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReport3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReport3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so bind receives the layout root; parent only shapes the
        // layout params, and attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_report_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReport3Binding bind(@NonNull View rootView) {

        // id is reassigned before every lookup, so after a break it names the failed one: a layout
        // missing only recorder_container passes nine lookups, leaves id at
        // R.id.recorder_container, and the message names that entry.
        int id = R.id.add_pictures;
        // Each null check breaks out of this labelled block; only the constructor call at its end
        // returns normally.
        missingId:
        {
            ShadowLayout addPictures = ViewBindings.findChildViewById(rootView, id);
            if (addPictures == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.date_container;
            TableRow dateContainer = ViewBindings.findChildViewById(rootView, id);
            if (dateContainer == null) {
                break missingId;
            }

            id = R.id.edit;
            ShadowLayout edit = ViewBindings.findChildViewById(rootView, id);
            if (edit == null) {
                break missingId;
            }

            id = R.id.header;
            // Typed as TableLayout here; if the layout gives header another class, this generic
            // assignment throws ClassCastException rather than the missing-view error.
            TableLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.note;
            TextView note = ViewBindings.findChildViewById(rootView, id);
            if (note == null) {
                break missingId;
            }

            id = R.id.note_container;
            TableRow noteContainer = ViewBindings.findChildViewById(rootView, id);
            if (noteContainer == null) {
                break missingId;
            }

            id = R.id.picture_display;
            ScrollableLinearLayout pictureDisplay = ViewBindings.findChildViewById(rootView, id);
            if (pictureDisplay == null) {
                break missingId;
            }

            id = R.id.recorder;
            TextView recorder = ViewBindings.findChildViewById(rootView, id);
            if (recorder == null) {
                break missingId;
            }

            id = R.id.recorder_container;
            TableRow recorderContainer = ViewBindings.findChildViewById(rootView, id);
            if (recorderContainer == null) {
                break missingId;
            }

            id = R.id.tempo;
            TextView tempo = ViewBindings.findChildViewById(rootView, id);
            if (tempo == null) {
                break missingId;
            }

            id = R.id.tempo_container;
            TableRow tempoContainer = ViewBindings.findChildViewById(rootView, id);
            if (tempoContainer == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after every lookup succeeds; a differently
            // typed root throws ClassCastException here.
            return new FragmentReport3Binding((ConstraintLayout) rootView, addPictures, date, dateContainer, edit, header,
                    note, noteContainer, pictureDisplay, recorder, recorderContainer, tempo, tempoContainer);
        }
        // Reached only through a break; getResourceName converts the failed numeric ID into its
        // resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
