/*
 * Holds one point of an animated path together with optional control points. Its kind tells
 * BezierEvaluator how to reach the point, and the six-argument constructor always sets kind 2, a
 * cubic segment.
 */
package app.ui.animation.bezier;

public class CurvePoint
{

    public float control1X;
    public float control1Y;
    public float control2X;
    public float control2Y;
    public int kind;
    public float pointX;
    public float pointY;

    public CurvePoint(float cont1X, float cont1Y, float cont2X, float cont2Y, float x, float y)
    {
        super();
        control1X = cont1X;
        control1Y = cont1Y;
        control2X = cont2X;
        control2Y = cont2Y;
        pointX = x;
        pointY = y;
        kind = 2;
    }

    /**
     * The control fields stay 0 here, so this form suits kinds that use no control points.
     */
    public CurvePoint(int i, float x, float y)
    {
        super();
        kind = i;
        pointX = x;
        pointY = y;
    }
}
