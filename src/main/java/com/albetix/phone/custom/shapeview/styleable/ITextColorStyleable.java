/*
 * Declares twelve no-argument getters returning int for text colour, gradient start, end and
 * centre colours, per-state colours, gradient orientation, and stroke colour and size;
 * implementers supply each value.
 */
package com.albetix.phone.custom.shapeview.styleable;

public interface ITextColorStyleable {
    int getTextColorStyleable();

    int getTextStartColorStyleable();

    int getTextEndColorStyleable();

    int getTextPressedColorStyleable();

    int getTextDisabledColorStyleable();

    int getTextSelectedColorStyleable();

    int getTextCheckedColorStyleable();

    int getTextFocusedColorStyleable();

    int getTextCenterColorStyleable();

    int getTextGradientOrientationStyleable();

    int getTextStrokeColorStyleable();

    int getTextStrokeSizeStyleable();
}
