/*
 * Intro menu marked as top of its stack. Its action handler advances to the next frame when mode
 * is 1 and then resets mode to -1, and removing an element drops it from both element lists.
 */
package ld26;

import com.ixee.ui.ogl.MenuOGL;
import com.ixee.ui.ogl.MenuStackOGL;
import com.ixee.ui.ogl.UIActiveElement;
import com.ixee.ui.ogl.UIElement;

public class MenuIntro extends MenuOGL
{
	public MenuIntro( MenuStackOGL rt ){ super( rt );
	top = true; }
	
	public void doStuff()
	{
		switch( mode )
		{
		case 1:
			main.nextFrame();
			break;
		}
		mode = -1;
	}

	public void remove( UIElement it )
	{
		this.elements.remove( it );

		if( it instanceof UIActiveElement )
			this.activeElements.remove( it );
	}
}
