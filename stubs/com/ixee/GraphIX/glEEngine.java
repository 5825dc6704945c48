// Stand-in for the com.ixee engine library (jar/ixee.jar): not its OpenGL renderer, but Java2D drawing into an image.
// The world is seen turned half a turn, 'z' world units to a pixel, shifted by the camera's x, y pixels;
// after identity() drawing is in pixels from the screen's centre.
package com.ixee.GraphIX;

import com.ixee.datastruct.Coordinate;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.Stack;

public class glEEngine
{
	int						w, h;
	BufferedImage			img;
	Graphics2D				g;
	Camera					cam		= new Camera();
	Stack<AffineTransform>	saved	= new Stack<AffineTransform>();

	public class Camera
	{
		double	x, y, z = 1;

		public Coordinate getLocation(){ return new Coordinate( x, y, z ); }
		public void identity(){ g.setTransform( AffineTransform.getTranslateInstance( w/2, h/2 ) ); }

		public void zoom( double f )
		{
			z *= f;
			g.setTransform( world() );
		}
	}

	glEEngine( int w, int h )
	{
		this.w = w;
		this.h = h;
		next();
	}

	// ends the frame drawn so far and starts a blank one
	BufferedImage next()
	{
		BufferedImage done = img;
		img = new BufferedImage( w, h, BufferedImage.TYPE_INT_RGB );
		g   = img.createGraphics();
		g.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );
		g.setColor( Color.WHITE );
		g.fillRect( 0, 0, w, h );
		g.setTransform( world() );
		return done;
	}

	AffineTransform world()
	{
		AffineTransform t = AffineTransform.getTranslateInstance( w/2 - cam.x, h/2 - cam.y );
		t.scale( -1/cam.z, -1/cam.z );
		return t;
	}

	Coordinate toWorld( double px, double py )
	{
		return new Coordinate( ( w/2 - cam.x - px )*cam.z, ( h/2 - cam.y - py )*cam.z, 0 );
	}

	public Camera getCam(){ return cam; }
	public void translate( double x, double y ){ g.translate( x, y ); }
	public void pushProjection(){ saved.push( g.getTransform() ); }
	public void popProjection(){ g.setTransform( saved.pop() ); }

	// a ring, a disc when inner is 0; segments are for OpenGL's triangles, which Java2D needs not
	public void drawCircle( Coordinate c, float outer, float inner, int segments, Color col )
	{
		Area a = new Area( new Ellipse2D.Double( c.getX() - outer, c.getY() - outer, 2*outer, 2*outer ) );
		a.subtract( new Area( new Ellipse2D.Double( c.getX() - inner, c.getY() - inner, 2*inner, 2*inner ) ) );
		g.setColor( col );
		g.fill( a );
	}

	public void drawLine( Coordinate a, Coordinate b, Color col, float width )
	{
		g.setColor( col );
		g.setStroke( new BasicStroke( width ) );
		g.draw( new Line2D.Double( a.getX(), a.getY(), b.getX(), b.getY() ) );
	}

	public void drawString( String s, double x, double y, Color col ){ drawString( s, x, y, col, 1 ); }

	// upright text of a size in pixels, centred on its place
	public void drawString( String s, double x, double y, Color col, int size )
	{
		AffineTransform t = g.getTransform();
		Point2D p = t.transform( new Point2D.Double( x, y ), null );
		g.setTransform( new AffineTransform() );
		g.setFont( g.getFont().deriveFont( 8.0f + 4*size ) );
		g.setColor( col );
		FontMetrics m = g.getFontMetrics();
		g.drawString( s, (float) p.getX() - m.stringWidth( s )/2, (float) p.getY() + m.getAscent()/2 );
		g.setTransform( t );
	}
}
