// Stand-in for the com.ixee engine library (jar/ixee.jar): a menu's text at a place.
package com.ixee.ui.ogl;

public class UIElement
{
	String	text;
	double	x, y;

	public UIElement( String text, double x, double y )
	{
		this.text = text;
		this.x    = x;
		this.y    = y;
	}
}
