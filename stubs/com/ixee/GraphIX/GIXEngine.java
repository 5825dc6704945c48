// Stand-in for the com.ixee engine library (jar/ixee.jar): not its OpenGL window, but a Swing one showing
// glEEngine's frames, with the clicks (in world coordinates) and keys since they were last asked for.
// No window when Java runs headless.
package com.ixee.GraphIX;

import com.ixee.datastruct.Coordinate;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class GIXEngine
{
	glEEngine			gfx;
	BufferedImage		shown;
	JPanel				panel;
	List<Coordinate>	clicks	= new ArrayList<Coordinate>();
	StringBuilder		keys	= new StringBuilder();

	public GIXEngine( String title, int w, int h )
	{
		gfx = new glEEngine( w, h );
		if( GraphicsEnvironment.isHeadless() )
			return;
		panel = new JPanel()
		{
			protected void paintComponent( Graphics g ){ g.drawImage( shown, 0, 0, null ); }
		};
		panel.setPreferredSize( new Dimension( w, h ) );
		panel.addMouseListener( new MouseAdapter()
		{
			public void mousePressed( MouseEvent e ){ click( gfx.toWorld( e.getX(), e.getY() ) ); }
		} );
		JFrame f = new JFrame( title );
		f.addKeyListener( new KeyAdapter()
		{
			public void keyTyped( KeyEvent e ){ key( e.getKeyChar() ); }
		} );
		f.add( panel );
		f.pack();
		f.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
		f.setVisible( true );
	}

	public glEEngine graphics(){ return gfx; }

	public void show()
	{
		shown = gfx.next();
		if( panel != null )
			panel.repaint();
	}

	public synchronized void click( Coordinate c ){ clicks.add( c ); }
	public synchronized void key( char c ){ keys.append( c ); }

	public synchronized List<Coordinate> clicks()
	{
		List<Coordinate> l = clicks;
		clicks = new ArrayList<Coordinate>();
		return l;
	}

	public synchronized String keys()
	{
		String s = keys.toString();
		keys.setLength( 0 );
		return s;
	}
}
