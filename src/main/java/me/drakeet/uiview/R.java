package me.drakeet.uiview;

public final class R {
  public static final class attr {
    public static final int alpha_pressed = 0x7f040029;
    public static final int color_pressed = 0x7f040072;
    public static final int color_unpressed = 0x7f040073;
    public static final int radius = 0x7f040175;
    public static final int ripple_alpha = 0x7f04017b;
    public static final int ripple_color = 0x7f04017c;
    public static final int ripple_duration = 0x7f04017d;
    public static final int shape_type = 0x7f040186;
  }
  public static final class color {
    public static final int color_pressed = 0x7f06004e;
    public static final int ripple_color = 0x7f0600ae;
    public static final int transparent = 0x7f0600dd;
  }
  public static final class dimen {
    public static final int ui_radius = 0x7f070111;
  }
  public static final class id {
    public static final int rectangle = 0x7f09012c;
    public static final int round = 0x7f090139;
  }
  public static final class string {
    public static final int app_name = 0x7f0f0020;
  }
  public static final class style {
    public static final int uibutton = 0x7f1001a7;
  }
  public static final class styleable {
    /**
     * Attributes that can be used with a UIButton.
     * @see #UIButton_alpha_pressed
     * @see #UIButton_color_pressed
     * @see #UIButton_color_unpressed
     * @see #UIButton_radius
     * @see #UIButton_ripple_alpha
     * @see #UIButton_ripple_color
     * @see #UIButton_ripple_duration
     * @see #UIButton_shape_type
     */
    public static final int[] UIButton = {
      0x7f040029, 0x7f040072, 0x7f040073, 0x7f040175,
      0x7f04017b, 0x7f04017c, 0x7f04017d, 0x7f040186
    };
    /**
     * Offset of {@link me.drakeet.uiview.R.attr#alpha_pressed} in the {@link #UIButton} array.
     */
    public static final int UIButton_alpha_pressed = 0;
    /**
     * Offset of {@link me.drakeet.uiview.R.attr#color_pressed} in the {@link #UIButton} array.
     */
    public static final int UIButton_color_pressed = 1;
    /**
     * Offset of {@link me.drakeet.uiview.R.attr#color_unpressed} in the {@link #UIButton} array.
     */
    public static final int UIButton_color_unpressed = 2;
    /**
     * Offset of {@link me.drakeet.uiview.R.attr#radius} in the {@link #UIButton} array.
     */
    public static final int UIButton_radius = 3;
    /**
     * Offset of {@link me.drakeet.uiview.R.attr#ripple_alpha} in the {@link #UIButton} array.
     */
    public static final int UIButton_ripple_alpha = 4;
    /**
     * Offset of {@link me.drakeet.uiview.R.attr#ripple_color} in the {@link #UIButton} array.
     */
    public static final int UIButton_ripple_color = 5;
    /**
     * Offset of {@link me.drakeet.uiview.R.attr#ripple_duration} in the {@link #UIButton} array.
     */
    public static final int UIButton_ripple_duration = 6;
    /**
     * Offset of {@link me.drakeet.uiview.R.attr#shape_type} in the {@link #UIButton} array.
     */
    public static final int UIButton_shape_type = 7;
  }
}
