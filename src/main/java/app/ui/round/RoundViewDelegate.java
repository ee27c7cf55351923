/*
 * Builds a rounded, stroked background and optional pressed colors for a view from RoundTextView
 * XML attributes. The constructor reads each attribute once into public fields. Each setter
 * changes one field and calls updateBackground, which rebuilds the background from the current
 * fields. On Lollipop and later with ripple enabled, the normal drawable is wrapped in a
 * RippleDrawable; otherwise a StateListDrawable switches between normal and pressed drawables. A
 * press text color is applied to TextViews on either path. Integer.MAX_VALUE marks a press color
 * as unset, so a real color equal to it also reads as unset.
 */
package app.ui.round;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import app.R;

public class RoundViewDelegate {

    public int backgroundColor;            //背景颜色
    public int backgroundPressColor;       //背景点击颜色
    public int cornerRadius;               //圆角
    public int strokeWidth;                //描边宽度
    public int strokeColor;                //描边颜色
    public int strokePressColor;           //描边点击颜色
    public int textPressColor;             //文字点击颜色
    public boolean isRadiusHalfHeight;     //圆角是否是高度一半
    public boolean isWidthHeightEqual;     //宽高是否相等
    public int cornerRadiusTL;             //左上圆角
    public int cornerRadiusTR;             //右上圆角
    public int cornerRadiusBL;             //左下圆角
    public int cornerRadiusBR;             //右下圆角
    public boolean isRippleEnable;
    /**
     * Both drawables are reused across updates and changed in place by applyDrawable.
     */
    public GradientDrawable normalDrawable = new GradientDrawable();
    public GradientDrawable pressedDrawable = new GradientDrawable();

    public View view;
    public Context context;

    public RoundViewDelegate(View view, final Context context, AttributeSet attrs) {
        this.view = view;
        this.context = context;
        // The constructor only reads attributes; nothing shows on the view until updateBackground
        // runs, directly or through a setter.
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundTextView);

        backgroundColor = ta.getColor(R.styleable.RoundTextView_rv_backgroundColor, Color.TRANSPARENT);
        // Press colors default to Integer.MAX_VALUE so that updateBackground can tell an unset
        // press color from a set one and fall back to the normal color.
        backgroundPressColor = ta.getColor(R.styleable.RoundTextView_rv_backgroundPressColor, Integer.MAX_VALUE);

        // getDimensionPixelSize converts the XML dimension to whole pixels, so these fields hold
        // px.
        cornerRadius = ta.getDimensionPixelSize(R.styleable.RoundTextView_rv_cornerRadius, 0);

        strokeWidth = ta.getDimensionPixelSize(R.styleable.RoundTextView_rv_strokeWidth, 0);
        strokeColor = ta.getColor(R.styleable.RoundTextView_rv_strokeColor, Color.TRANSPARENT);
        strokePressColor = ta.getColor(R.styleable.RoundTextView_rv_strokePressColor, Integer.MAX_VALUE);

        textPressColor = ta.getColor(R.styleable.RoundTextView_rv_textPressColor, Integer.MAX_VALUE);

        isRadiusHalfHeight = ta.getBoolean(R.styleable.RoundTextView_rv_isRadiusHalfHeight, false);
        isWidthHeightEqual = ta.getBoolean(R.styleable.RoundTextView_rv_isWidthHeightEqual, false);

        cornerRadiusTL = ta.getDimensionPixelSize(R.styleable.RoundTextView_rv_cornerRadius_TL, 0);
        cornerRadiusTR = ta.getDimensionPixelSize(R.styleable.RoundTextView_rv_cornerRadius_TR, 0);
        cornerRadiusBL = ta.getDimensionPixelSize(R.styleable.RoundTextView_rv_cornerRadius_BL, 0);
        cornerRadiusBR = ta.getDimensionPixelSize(R.styleable.RoundTextView_rv_cornerRadius_BR, 0);

        // Ripple defaults to on, so the StateListDrawable path is taken only below Lollipop or
        // when this attribute is false.
        isRippleEnable = ta.getBoolean(R.styleable.RoundTextView_rv_isRippleEnable, true);

        // Returns the TypedArray for reuse, so every attribute must be read before this line.
        ta.recycle();
    }

    //用于动态修改View的属性
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        updateBackground();
    }

    public void setBackgroundPressColor(int backgroundPressColor) {
        this.backgroundPressColor = backgroundPressColor;
        updateBackground();
    }

    public void setCornerRadius(int cornerRadius) {
        // Takes dp and stores px; for example, 8 dp at density 2.88 is 23.04, plus 0.5, which
        // gives 23. The getter returns the px value.
        this.cornerRadius = dpToPx(cornerRadius);
        updateBackground();
    }

    public void setStrokeWidth(int strokeWidth) {
        // Uses the same dp-to-px conversion as setCornerRadius.
        this.strokeWidth = dpToPx(strokeWidth);
        updateBackground();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        updateBackground();
    }

    public void setStrokePressColor(int strokePressColor) {
        this.strokePressColor = strokePressColor;
        updateBackground();
    }

    public void setTextPressColor(int textPressColor) {
        this.textPressColor = textPressColor;
        updateBackground();
    }

    public void setRadiusHalfHeight(boolean radiusHalfHeight) {
        isRadiusHalfHeight = radiusHalfHeight;
        updateBackground();
    }

    public void setWidthHeightEqual(boolean widthHeightEqual) {
        isWidthHeightEqual = widthHeightEqual;
        updateBackground();
    }

    public void setCornerRadiusTL(int cornerRadius_TL) {
        // Unlike setCornerRadius, the per-corner setters store the value as px without any
        // conversion.
        cornerRadiusTL = cornerRadius_TL;
        updateBackground();
    }

    public void setCornerRadiusTR(int cornerRadius_TR) {
        cornerRadiusTR = cornerRadius_TR;
        updateBackground();
    }

    public void setCornerRadiusBL(int cornerRadius_BL) {
        cornerRadiusBL = cornerRadius_BL;
        updateBackground();
    }

    public void setCornerRadiusBR(int cornerRadius_BR) {
        cornerRadiusBR = cornerRadius_BR;
        updateBackground();
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getBackgroundPressColor() {
        return backgroundPressColor;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getStrokePressColor() {
        return strokePressColor;
    }

    public int getTextPressColor() {
        return textPressColor;
    }

    public boolean isRadiusHalfHeight() {
        return isRadiusHalfHeight;
    }

    public boolean isWidthHeightEqual() {
        return isWidthHeightEqual;
    }

    public int getCornerRadiusTL() {
        return cornerRadiusTL;
    }

    public int getCornerRadiusTR() {
        return cornerRadiusTR;
    }

    public int getCornerRadiusBL() {
        return cornerRadiusBL;
    }

    public int getCornerRadiusBR() {
        return cornerRadiusBR;
    }

    //手机屏幕度量单位语法：
    //DP与PX转换，PX=DP*(dpi/160);
    //px=dp*(dpi/160);
    //dp=px*(160/dpi)
    //dpi=像素点*1inch(英寸)/z英寸屏幕长度(勾股定理运算)
    //dpi=像素点/ac(对角线总点数/对角线)
    public int dpToPx(float dp) {
        // Reads the density current on the context's metrics, including a value rewritten by
        // ScreenUtil.adjustDensity; for example, 10 dp at 2.88 is 28.8 + 0.5, which gives 29.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public int spToPx(float sp) {
        // scaledDensity includes the font scale, so the same sp value gives more px when the user
        // enlarges text.
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }

    /**
     * 更新圆角
     *
     * @param gd          圆角图形
     * @param bgColor     背景色
     * @param strokeColor 描边色彩
     */
    private void applyDrawable(GradientDrawable gd, int bgColor, int strokeColor) {
        gd.setColor(bgColor); //背景色彩
        // Any positive per-corner radius switches to per-corner mode, where corners left at 0 are
        // square and cornerRadius is ignored; for example, TL = 8 alone rounds only the top-left
        // corner.
        if (cornerRadiusTL > 0 || cornerRadiusTR > 0 || cornerRadiusBR > 0 || cornerRadiusBL > 0) {
            // setCornerRadii takes an x and a y radius for each corner, in the order top-left,
            // top-right, bottom-right, bottom-left.
            cornerRadii[0] = cornerRadiusTL;
            cornerRadii[1] = cornerRadiusTL;
            cornerRadii[2] = cornerRadiusTR;
            cornerRadii[3] = cornerRadiusTR;
            cornerRadii[4] = cornerRadiusBR;
            cornerRadii[5] = cornerRadiusBR;
            cornerRadii[6] = cornerRadiusBL;
            cornerRadii[7] = cornerRadiusBL;
            gd.setCornerRadii(cornerRadii); //圆角
        } else {
            gd.setCornerRadius(cornerRadius); //圆角
        }
        // The stroke color is whichever normal or pressed color the caller passed in.
        gd.setStroke(strokeWidth, strokeColor); //描边宽度，描边颜色
    }

    //四个角的圆角半径（左上、右上、右下、左下，各两个值）
    public float[] cornerRadii = new float[8];

    /**
     * 更新背景
     */
    @SuppressWarnings("deprecation")
    public void updateBackground() {
        //StateListDrawable 是一个你能够在 XML 中定义的可绘制对象。它是一个可以显示不同绘制对象的容器，其显示的绘制对象取决于 View 所处的状态。
        StateListDrawable bg = new StateListDrawable();

        // On this path only backgroundPressColor (the normal color while it is unset) feeds the
        // ripple color; strokePressColor and pressedDrawable are not used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && isRippleEnable) {
            applyDrawable(normalDrawable, backgroundColor, strokeColor);
            // The ripple color falls back to backgroundColor when no press color is set; for
            // example, a white background with no press color gives a white ripple.
            RippleDrawable rippleDrawable = new RippleDrawable(createRippleColorList(backgroundColor,
                    backgroundPressColor == Integer.MAX_VALUE ? backgroundColor : backgroundPressColor), normalDrawable, null);
            view.setBackground(rippleDrawable);
        } else {
            //背景图形
            applyDrawable(normalDrawable, backgroundColor, strokeColor);

            // The negated attribute matches any state in which pressed is false.
            bg.addState(new int[]{-android.R.attr.state_pressed}, normalDrawable);

            // The pressed state is added only when a press background or a press stroke is set,
            // and the normal color fills in whichever of the two is missing; with neither set, the
            // view looks the same when pressed.
            if (backgroundPressColor != Integer.MAX_VALUE || strokePressColor != Integer.MAX_VALUE) {
                applyDrawable(pressedDrawable,
                        backgroundPressColor == Integer.MAX_VALUE ? backgroundColor : backgroundPressColor,
                        strokePressColor == Integer.MAX_VALUE ? strokeColor : strokePressColor);
                bg.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
            }

            // setBackground exists from Jelly Bean on; older versions need the deprecated
            // setBackgroundDrawable, which is why this method suppresses deprecation warnings.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                view.setBackground(bg);
            } else {
                view.setBackgroundDrawable(bg);
            }
        }

        //按下时切换文字颜色
        if (view instanceof TextView && textPressColor != Integer.MAX_VALUE) {
            // The view's current default text color becomes the unpressed color, so that color
            // must already be set when this runs.
            ColorStateList textColor = ((TextView) view).getTextColors();
            ColorStateList colorList = new ColorStateList(new int[][]{{-android.R.attr.state_pressed}, {android.R.attr.state_pressed}},
                    new int[]{textColor.getDefaultColor(), textPressColor});
            ((TextView) view).setTextColor(colorList);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private ColorStateList createRippleColorList(int normalColor, int pressedColor) {
        // The first matching entry wins: pressed, focused or activated states get the press color,
        // and the empty spec matches every other state with the normal color.
        return new ColorStateList(new int[][]{
                new int[]{android.R.attr.state_pressed},
                new int[]{android.R.attr.state_focused},
                new int[]{android.R.attr.state_activated},
                new int[0]
        }, new int[]{
                pressedColor,
                pressedColor,
                pressedColor,
                normalColor
        });
    }

}
