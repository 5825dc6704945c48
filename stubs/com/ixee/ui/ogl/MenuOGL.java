// Stand-in for the com.ixee engine library (jar/ixee.jar): a menu, opened on its stack; doStuff() acts on the
// mode of the element that a click chose.
package com.ixee.ui.ogl;

import java.util.ArrayList;
import java.util.List;

public abstract class MenuOGL
{
	protected boolean				top;
	protected int					mode			= -1;
	protected List<UIElement>		elements		= new ArrayList<UIElement>();
	protected List<UIActiveElement>	activeElements	= new ArrayList<UIActiveElement>();

	public MenuOGL( MenuStackOGL rt ){ rt.menus.push( this ); }

	public abstract void doStuff();

	public void add( UIElement it )
	{
		elements.add( it );
		if( it instanceof UIActiveElement )
			activeElements.add( (UIActiveElement) it );
	}
}
