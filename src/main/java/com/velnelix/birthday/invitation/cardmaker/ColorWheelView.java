/*
 * Draws a square colour picker made of three parts: a disc whose angle gives hue and whose
 * distance from the centre gives saturation, a right half-ring slider for value, and a left
 * half-ring filled with the current colour. The one colorHSV array is the shared state:
 * onTouchEvent and setColor write it, onDraw and getColor read it, and it is saved and restored
 * through a Bundle. onSizeChanged must run before onDraw, since it derives every radius from the
 * width and builds the wheel bitmap, the ring paths and the slider's rotation matrix. onMeasure
 * keeps the view square, so the width-based radii fit the height too.
 */
package com.velnelix.birthday.invitation.cardmaker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

public class ColorWheelView extends View {
    /**
     * Hue in degrees, then saturation and value as fractions in [0, 1], in the order
     * Color.HSVToColor expects. It starts as {0, 0, 1}, which is white.
     */
    private float[] colorHSV;
    private int arrowPointerSize;
    private int valueSliderWidth;
    /**
     * Radii nest from the outside in: outerWheelRadius is the slider's outer edge,
     * innerWheelRadius its inner edge, and colorWheelRadius, one inner padding smaller, is the
     * disc. All are set in onSizeChanged.
     */
    private int outerWheelRadius;
    private int innerWheelRadius;
    private int outerPadding;
    private int innerPadding;
    private int colorWheelRadius;
    private Bitmap colorWheelBitmap;
    private Paint colorPointerPaint;
    private Paint valueSliderPaint;
    private Paint colorWheelPaint;
    private RectF colorPointerCoords;
    private Paint colorViewPaint;
    private Paint valuePointerPaint;
    private RectF outerWheelRect;
    private RectF innerWheelRect;
    private Path colorViewPath;
    private Path valueSliderPath;
    private Path arrowPointerPath;
    private Paint valuePointerArrowPaint;
    private Matrix gradientRotationMatrix;
    /**
     * Percent values of the view width, fixed in the constructor. onSizeChanged writes the same
     * numbers 2, 5, 10 and 4 as literals.
     */
    private final int outerPaddingPercent;
    private final int innerPaddingPercent;
    private final int valueSliderWidthPercent;
    private final int arrowPointerSizePercent;

    public ColorWheelView(Context context) {
        super(context);
        this.outerPaddingPercent = 2;
        this.innerPaddingPercent = 5;
        this.valueSliderWidthPercent = 10;
        this.arrowPointerSizePercent = 4;
        this.colorHSV = new float[]{0, 0, 1};
        this.colorPointerPaint = new Paint();
        this.colorPointerPaint.setStyle(Paint.Style.STROKE);
        this.colorPointerPaint.setStrokeWidth(2.0f);
        this.colorPointerPaint.setARGB(128, 0, 0, 0);
        this.valuePointerPaint = new Paint();
        this.valuePointerPaint.setStyle(Paint.Style.STROKE);
        this.valuePointerPaint.setStrokeWidth(2.0f);
        this.valuePointerArrowPaint = new Paint();
        this.colorWheelPaint = new Paint();
        this.colorWheelPaint.setAntiAlias(true);
        this.colorWheelPaint.setDither(true);
        this.valueSliderPaint = new Paint();
        this.valueSliderPaint.setAntiAlias(true);
        this.valueSliderPaint.setDither(true);
        this.colorViewPaint = new Paint();
        this.colorViewPaint.setAntiAlias(true);
        this.colorViewPath = new Path();
        this.valueSliderPath = new Path();
        this.arrowPointerPath = new Path();
        this.outerWheelRect = new RectF();
        this.innerWheelRect = new RectF();
        this.colorPointerCoords = new RectF();
    }

    /**
     * Renders the hue-saturation disc once into an ARGB bitmap of the given size. onDraw then
     * draws that bitmap each frame, centred on the view.
     */
    private Bitmap createColorWheelBitmap(int width, int height) {
        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        int[] colors = new int[13];
        float[] hsv = new float[]{0, 1, 1};
        // Hues start at 180 and step by 30 degrees, wrapping at 360: index 0 gives 180, index 6
        // gives 0 and index 12 gives 180 again. SweepGradient spreads the 13 colours evenly
        // clockwise from the positive x axis, so the hue at any angle is that angle plus 180, the
        // rule onTouchEvent uses.
        for (int index = 0; index < colors.length; index++) {
            hsv[0] = (float) (((index * 30) + 180) % 360);
            colors[index] = Color.HSVToColor(hsv);
        }
        closeHueGradient(colors);
        Shader sweepGradient = new SweepGradient((float) (width / 2), (float) (height / 2), colors, null);
        // Runs from opaque white at the centre to fully transparent white (16777215) at the
        // rim. Drawn over the hues, this makes saturation equal distance / radius, matching
        // onTouchEvent.
        Shader radialGradient = new RadialGradient((float) (width / 2), (float) (height / 2), (float) this.colorWheelRadius, Color.WHITE, 16777215, Shader.TileMode.CLAMP);
        Shader composeShader = new ComposeShader(sweepGradient, radialGradient, PorterDuff.Mode.SRC_OVER);
        this.colorWheelPaint.setShader(composeShader);
        // Only the circle of colorWheelRadius is painted. The bitmap's corners stay transparent.
        new Canvas(createBitmap).drawCircle((float) (width / 2), (float) (height / 2), (float) this.colorWheelRadius, this.colorWheelPaint);
        return createBitmap;
    }

    // Closes the hue gradient by repeating the first color at the end
    private static void closeHueGradient(int[] colors) {
        colors[12] = colors[0];
    }

    /**
     * Draws a triangle whose tip touches the slider's outer edge at the current value's angle and
     * whose base lies arrowPointerSize further out. It is filled with the current colour and then
     * outlined in black.
     */
    private void drawPointerArrow(Canvas canvas) {
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        // Position on the value slider, from -90 to +90 degrees
        double tipAngle = (this.colorHSV[2] - 0.5f) * Math.PI;
        // The two base corners sit a fixed small angle either side of the tip, so the arrow's base
        // widens as the radius grows.
        double leftAngle = 0.032724923474893676d + tipAngle;
        double rightAngle = tipAngle - 0.032724923474893676d;
        double tipX = Math.cos(tipAngle) * this.outerWheelRadius;
        double tipY = Math.sin(tipAngle) * this.outerWheelRadius;
        double leftX = Math.cos(leftAngle) * (this.outerWheelRadius + this.arrowPointerSize);
        double leftY = Math.sin(leftAngle) * (this.outerWheelRadius + this.arrowPointerSize);
        double rightX = Math.cos(rightAngle) * (this.outerWheelRadius + this.arrowPointerSize);
        double rightY = Math.sin(rightAngle) * (this.outerWheelRadius + this.arrowPointerSize);
        this.arrowPointerPath.reset();
        this.arrowPointerPath.moveTo((float) tipX + centerX, (float) tipY + centerY);
        this.arrowPointerPath.lineTo((float) leftX + centerX, (float) leftY + centerY);
        this.arrowPointerPath.lineTo((float) rightX + centerX, (float) rightY + centerY);
        // This last segment returns to the tip, so the stroke outlines all three sides.
        this.arrowPointerPath.lineTo(centerX + (float) tipX, centerY + (float) tipY);
        this.valuePointerArrowPaint.setColor(Color.HSVToColor(this.colorHSV));
        this.valuePointerArrowPaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(this.arrowPointerPath, this.valuePointerArrowPaint);
        // The same paint is used for the outline, so style and colour are switched after the fill.
        // The next call sets them back before filling.
        this.valuePointerArrowPaint.setStyle(Paint.Style.STROKE);
        this.valuePointerArrowPaint.setStrokeJoin(Paint.Join.ROUND);
        this.valuePointerArrowPaint.setColor(Color.BLACK);
        canvas.drawPath(this.arrowPointerPath, this.valuePointerArrowPaint);
    }

    /**
     * Converts the stored HSV to an opaque ARGB int. In its starting state the view returns white.
     */
    public int getColor() {
        return Color.HSVToColor(this.colorHSV);
    }

    @SuppressLint({"DrawAllocation"})
    protected void onDraw(Canvas canvas) {
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        // colorWheelBitmap exists only after onSizeChanged has run. It is offset by the radius so
        // that its centre lands on the view centre.
        canvas.drawBitmap(this.colorWheelBitmap, (float) (centerX - this.colorWheelRadius), (float) (centerY - this.colorWheelRadius), null);
        // The left half-ring serves as a preview and is filled with the full current colour.
        this.colorViewPaint.setColor(Color.HSVToColor(this.colorHSV));
        canvas.drawPath(this.colorViewPath, this.colorViewPaint);
        // The slider gradient uses the current hue and saturation at full value, so it is rebuilt
        // on every draw.
        float[] hsv = new float[3];
        hsv[0] = this.colorHSV[0];
        hsv[1] = this.colorHSV[1];
        hsv[2] = 1.0f;
        // Before rotation the sweep runs black, colour, white clockwise from the right. The 270
        // degree rotation starts it at the top, so the right half-ring shades from black at the
        // top to the full-value colour at the bottom. This matches value = atan2 / pi + 0.5 in
        // onTouchEvent.
        Shader sweepGradient = new SweepGradient((float) centerX, (float) centerY, new int[]{Color.BLACK, Color.HSVToColor(hsv), Color.WHITE}, null);
        sweepGradient.setLocalMatrix(this.gradientRotationMatrix);
        this.valueSliderPaint.setShader(sweepGradient);
        canvas.drawPath(this.valueSliderPath, this.valueSliderPaint);
        float hueRadians = (float) Math.toRadians(this.colorHSV[0]);
        // This inverts the touch mapping: negating cos and sin undoes the +180 on the hue. For
        // example, hue 180, saturation 0.5 and radius 145 give an x offset of +72, so the marker
        // sits right of centre.
        int pointerX = (int) (-Math.cos(hueRadians) * this.colorHSV[1] * this.colorWheelRadius) + centerX;
        int pointerY = (int) (-Math.sin(hueRadians) * this.colorHSV[1] * this.colorWheelRadius) + centerY;
        // The marker ring's diameter is 7.5 percent of the disc radius. At radius 145 that is
        // about 10.9 pixels.
        float pointerSize = 0.075f * this.colorWheelRadius;
        int pointerLeft = (int) (pointerX - pointerSize / 2.0f);
        int pointerTop = (int) (pointerY - pointerSize / 2.0f);
        this.colorPointerCoords.set(pointerLeft, pointerTop, pointerLeft + pointerSize, pointerTop + pointerSize);
        canvas.drawOval(this.colorPointerCoords, this.colorPointerPaint);
        // The value line is drawn in the inverse grey, 1 - value, so it shows light where value is
        // low and the slider is dark.
        this.valuePointerPaint.setColor(Color.HSVToColor(new float[]{0, 0, 1.0f - this.colorHSV[2]}));
        // Same angle mapping as the arrow: value 0 points straight up, 0.5 points right and 1
        // points straight down.
        double valueAngle = (this.colorHSV[2] - 0.5f) * Math.PI;
        float cos = (float) Math.cos(valueAngle);
        float sin = (float) Math.sin(valueAngle);
        canvas.drawLine(this.innerWheelRadius * cos + centerX, this.innerWheelRadius * sin + centerY, this.outerWheelRadius * cos + centerX, centerY + this.outerWheelRadius * sin, this.valuePointerPaint);
        // Integer division makes arrowPointerSize 0 for widths under 25. In that case the arrow is
        // skipped.
        if (this.arrowPointerSize > 0) {
            drawPointerArrow(canvas);
        }
    }

    /**
     * Takes the smaller of the two spec sizes and ignores the spec modes, so a 600 by 400 offer
     * yields 400 by 400.
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        int size2 = MeasureSpec.getSize(heightMeasureSpec);
        size = Math.min(size, size2);
        setMeasuredDimension(size, size);
    }

    /**
     * Only a Bundle, as written by onSaveInstanceState, is unpacked. The saved array replaces
     * colorHSV, and the nested state goes to the superclass.
     */
    protected void onRestoreInstanceState(Parcelable parcelable) {
        if (parcelable instanceof Bundle) {
            Bundle bundle = (Bundle) parcelable;
            this.colorHSV = bundle.getFloatArray("color");
            super.onRestoreInstanceState(bundle.getParcelable("super"));
            return;
        }
        super.onRestoreInstanceState(parcelable);
    }

    /**
     * Wraps the superclass state next to the colour, so both come back in onRestoreInstanceState.
     */
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putFloatArray("color", this.colorHSV);
        bundle.putParcelable("super", super.onSaveInstanceState());
        return bundle;
    }

    /**
     * All sizes come from the width. For width 500: inner padding 25, outer padding 10, arrow 20,
     * slider 50. That gives outerWheelRadius 220, innerWheelRadius 170, colorWheelRadius 145, and
     * a wheel bitmap 290 pixels square.
     */
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        int centerX = width / 2;
        int centerY = height / 2;
        this.innerPadding = (width * 5) / 100;
        this.outerPadding = (width * 2) / 100;
        this.arrowPointerSize = (width * 4) / 100;
        this.valueSliderWidth = (width * 10) / 100;
        this.outerWheelRadius = (width / 2) - this.outerPadding - this.arrowPointerSize;
        this.innerWheelRadius = this.outerWheelRadius - this.valueSliderWidth;
        this.colorWheelRadius = this.innerWheelRadius - this.innerPadding;
        this.outerWheelRect.set((float) (centerX - this.outerWheelRadius), (float) (centerY - this.outerWheelRadius), (float) (this.outerWheelRadius + centerX), (float) (this.outerWheelRadius + centerY));
        this.innerWheelRect.set((float) (centerX - this.innerWheelRadius), (float) (centerY - this.innerWheelRadius), (float) (centerX + this.innerWheelRadius), (float) (centerY + this.innerWheelRadius));
        // The bitmap is rebuilt on every size change, because both its size and its gradient
        // radius depend on colorWheelRadius.
        this.colorWheelBitmap = createColorWheelBitmap(this.colorWheelRadius * 2, this.colorWheelRadius * 2);
        this.gradientRotationMatrix = new Matrix();
        this.gradientRotationMatrix.preRotate(270.0f, (float) (width / 2), (float) (height / 2));
        // Left half-ring: the outer arc runs from top to bottom through the left, then the inner
        // arc runs back up. arcTo joins them with lines into one closed shape. Both paths start
        // empty, so a new size replaces the old rings instead of adding to them.
        this.colorViewPath.reset();
        this.valueSliderPath.reset();
        this.colorViewPath.arcTo(this.outerWheelRect, 270.0f, -180.0f);
        this.colorViewPath.arcTo(this.innerWheelRect, 90.0f, 180.0f);
        // Right half-ring: the outer arc runs clockwise from top to bottom through the right, and
        // the inner arc runs back, giving the slider's shape.
        this.valueSliderPath.arcTo(this.outerWheelRect, 270.0f, 180.0f);
        this.valueSliderPath.arcTo(this.innerWheelRect, 90.0f, -180.0f);
    }

    /**
     * Handles only down and move. Touches inside the disc set hue and saturation.
     * Touches on the right half at or beyond the inner radius set value. Every other down or move
     * is consumed without change.
     */
    public boolean onTouchEvent(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // These are offsets from the view centre. The y axis points down, so atan2
                // measures angles clockwise on screen.
                int x = ((int) motionEvent.getX()) - (getWidth() / 2);
                int y = ((int) motionEvent.getY()) - (getHeight() / 2);
                double distance = Math.sqrt((x * x) + (y * y));
                if (distance <= this.colorWheelRadius) {
                    // Example at width 500: a touch at (300, 250) gives x 50, y 0 and distance 50,
                    // so hue 180 and saturation 50 / 145, about 0.34.
                    this.colorHSV[0] = (float) (Math.toDegrees(Math.atan2(y, x)) + 180.0d);
                    this.colorHSV[1] = Math.max(0.0f, Math.min(1.0f, (float) (distance / this.colorWheelRadius)));
                    invalidate();
                    return true;
                } else if (((int) motionEvent.getX()) >= getWidth() / 2 && distance >= this.innerWheelRadius) {
                    // On the right half atan2 lies in [-pi/2, pi/2], so the result is already in
                    // [0, 1] before the clamp. A touch straight above the centre gives 0, and
                    // straight right gives 0.5.
                    this.colorHSV[2] = (float) Math.max(0.0d, Math.min(1.0d, (Math.atan2(y, x) / Math.PI) + 0.5d));
                    invalidate();
                    return true;
                } else {
                    // Returning true still claims the gesture, so later moves reach this view even
                    // when this touch changed nothing.
                    return true;
                }
            default:
                return super.onTouchEvent(motionEvent);
        }
    }

    /**
     * Overwrites all three HSV components in place from an ARGB int. Alpha is not kept, since
     * getColor always rebuilds an opaque colour.
     */
    public void setColor(int color) {
        Color.colorToHSV(color, this.colorHSV);
    }
}
