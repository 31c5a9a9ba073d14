/*
 * Interpolates between two curve points for an Android property animation. The end point's kind
 * chooses the path: a cubic Bezier through the end point's two control points, a straight blend
 * through Values.convert_position, or a jump to the end point. Each call returns a new point of
 * kind 0.
 */
package app.ui.animation.bezier;

import android.animation.TypeEvaluator;

import app.util.text.Values;

public class BezierEvaluator implements TypeEvaluator
{

    public BezierEvaluator()
    {
        super();
    }

    public Object evaluate(float t, Object obj, Object obj1)
    {
        float x;
        float y;
        int i;
        CurvePoint start = (CurvePoint)obj;
        CurvePoint end = (CurvePoint)obj1;
        i = end.kind;
        if(i == 2)
        {
            // cubic Bezier from start to end through the end point's two control points
            float u = 1.0F - t;
            // At t = 0.5, u is 0.5, so the four weights are 0.125, 0.375, 0.375 and 0.125, which
            // sum to 1.
            float weight0 = u * u * u;
            float threeU = 3.0F * u;
            float weight1 = u * threeU * t;
            float weight2 = threeU * t * t;
            float weight3 = t * t * t;
            x = start.pointX * weight0 + end.control1X * weight1 + end.control2X * weight2 + end.pointX * weight3;
            y = weight0 * start.pointY + weight1 * end.control1Y + weight2 * end.control2Y + weight3 * end.pointY;
        } else
        if(i == 1)
        {
            x = Values.convert_position(end.pointX, start.pointX, t, start.pointX);
            y = Values.convert_position(end.pointY, start.pointY, t, start.pointY);
        } else
        {
            // Any other kind, such as 0, ignores t and gives the end point at once.
            x = end.pointX;
            y = end.pointY;
        }
        return new CurvePoint(0, x, y);
    }
}
