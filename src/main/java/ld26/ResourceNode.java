/*
 * A producer node that adds one resource of its colour to its priority tree every cycle, for
 * linked nodes to pull. Slower nodes are drawn larger and use larger priorities, so getResource
 * hands out their resources first. Drawing scales the node with the camera zoom, labels the
 * countdown, and at close zoom lists how many resources are in each bucket.
 */
package ld26;

import com.ixee.GraphIX.GIXEngine;
import com.ixee.GraphIX.glEEngine;
import com.ixee.datastruct.Coordinate;
import com.ixee.datastruct.RBKeyIterator;
import com.ixee.datastruct.RBTree;

import java.awt.Color;
import java.util.HashSet;
import java.util.LinkedList;

public class ResourceNode extends Node
{
	Color nodeColor;
	long cycleTimeNs;
	long timeToNextResource;
	
	public ResourceNode( Color col, Coordinate newLoc, int cycleTimeMs )
	{
		loc              = newLoc;
		cycleTimeNs      = cycleTimeMs*1000000L;
		timeToNextResource = cycleTimeNs;
		// Integer division; for example, 30000 ms gives 90000/3000 = 30, and 117000 ms or more
		// clamps to 10.
		radius            = Math.max( ( 120000 - cycleTimeMs )/3000, 10 );
		product           = new RBTree<Integer, LinkedList<Resource>>( false );
		connections       = new HashSet<Node>();
		nodeColor         = col;
	}
	
	private void produceResource()
	{
        // Priority equals the cycle in milliseconds, matching the value used to key and later
        // remove the bucket.
        Integer priority = (int)( cycleTimeNs/1000000 );
        if( product.get( priority ) == null )
            product.insert( priority, new LinkedList<Resource>() );
        product.get( priority ).add( new Resource( nodeColor, priority ) );
		timeToNextResource = timeToNextResource + cycleTimeNs;
	}
	
	public void link( Node n )
	{
		// Only checks that n does not already reach this node, which is enough to stop this link
		// from closing a loop.
		if( !n.linked( this ) )
		{
			connections.add( n );
		}
	}

    public Color getColor()
    {
        return nodeColor;
    }

	public double getRadius()
	{
		Coordinate cam = main.graphics().getCam().getLocation();
		// Keeps a minimum on-screen size; for example, radius 10 at zoom 2 gives max(5, 15) * 2 =
		// 30.
		return (float) ( Math.max( radius/cam.getZ(), 15.0f )*cam.getZ() );
	}
	
	public double getActualRadius()
	{
		return radius;
	}

	public void draw( GIXEngine ixe )
	{
        glEEngine g = ixe.graphics();
        Coordinate cam = g.getCam().getLocation();
        g.pushProjection();
        float r           = (float) ( Math.max( radius/cam.getZ(), 15.0f )*cam.getZ() );
		// Segment count is zoom * 4, rounded and clamped to 10 to 20.
		int numTriangles = Math.min( 20, Math.max( 10, (int) Math.round( cam.getZ()*4 ) ) );
		g.drawCircle( loc, r, Math.min( r*0.95f , r-4.0f ), numTriangles, nodeColor );
		// Inner grey ring sits inside the coloured ring, with a thickness of 2 screen units scaled
		// by zoom.
		g.drawCircle( loc, Math.min( r*0.95f , r-4.0f ), Math.min( r*0.95f , r-4.0f )-2.0f*(float) cam.getZ(), numTriangles, Color.GRAY );
		if( active )
            ixe.graphics().drawCircle( loc, (float) radius*15, 0.0f, 10, new Color( nodeColor.getRed()/255.0f, nodeColor.getGreen()/255.0f, nodeColor.getBlue()/255.0f, 100/255.0f ) );
        // Resets the camera and translates to the node's screen position so labels are placed
        // relative to the node.
        g.getCam().identity();
        g.translate( -cam.getX(), -cam.getY() );
        g.translate( -loc.getX()/cam.getZ(), -loc.getY()/cam.getZ() );
        // Seconds until the next resource, rounded up.
        g.drawString( Long.toString( (long) Math.ceil( timeToNextResource/(1000000.0*1000) ) ), 0, 0, nodeColor );
		if( cam.getZ() < 2.0 )
        {
            // Labels start 2 units outside the drawn radius.
            double dist = Math.max( 15, radius/cam.getZ() ) + 2;
		    double angle = Math.toRadians( 60.0 );
		    g.drawString( "<" + Integer.toString( product.size() ) + ">", dist*Math.cos( angle ), dist*Math.sin( angle ), nodeColor, 1 );
            RBKeyIterator<Integer> priorities = product.keyIterator();
            while( priorities.hasNext() )
            {
                // The step in degrees is 600/dist, which keeps the arc gap between labels near
                // 10.5 units whatever the radius.
                angle = angle - Math.toRadians(30.0/dist*20);
                Integer i = priorities.next();
                // Bucket colour comes from its first resource; buckets are never left empty.
                g.drawString( ": " + Integer.toString( product.get( i ).size() ), dist*Math.cos( angle ), dist*Math.sin( angle ), product.get( i ).get( 0 ).getColor(), 1 );
            }
        }
		g.popProjection();
	}
	
	public int msToResource(){ return (int) (timeToNextResource/1000000); }
	
	public void update( long t )
	{
		timeToNextResource -= t;
		while( timeToNextResource < 0 )
		{
			produceResource();
		}
	}
}
