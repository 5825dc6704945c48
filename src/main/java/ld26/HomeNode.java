/*
 * A player home node that makes four coloured resources every cycle and pulls resources from the
 * nodes linked below it every 1.5 seconds. It moves everything it gains into a colour-keyed store.
 * On each update, elapsed time first feeds production, then the pulse timer, and then the product
 * tree is drained into the store. The drain means the inherited priority tree is empty between
 * updates, so the store is the home's only lasting inventory.
 */
package ld26;

import com.ixee.GraphIX.GIXEngine;
import com.ixee.GraphIX.glEEngine;
import com.ixee.datastruct.Coordinate;
import com.ixee.datastruct.RBTree;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HomeNode extends Node implements Home
{
    Color                       homeCol;
	/**
	 * Each colour maps to a list holding one entry per stored unit, so the list size is the count
	 * of that colour.
	 */
	HashMap<Color, LinkedList<Color>>		resources;
	int							heldResources;
	/**
	 * Nanoseconds since the last pulse; it is reduced by 1.5 s per pulse rather than reset.
	 */
	long						totTime = 0;
	long						cycleTimeNs;
	long						timeToNextResource;

    public HomeNode( Coordinate newLoc )
    {
        loc               = newLoc;
        heldResources     = 0;
        // 2,000,000,000 ns gives one production batch every 2 seconds.
        cycleTimeNs       = 2000000000L;
        timeToNextResource = cycleTimeNs;
        resources         = new HashMap<Color, LinkedList<Color>>();
        product           = new RBTree<Integer, LinkedList<Resource>>( false );
        radius            = 50;
        connections       = new HashSet<Node>();
        homeCol           = new Color( 120, 120, 150 );
    }

	public void link( Node n )
	{
		// Links only when neither node already reaches the other through connections, so a new
		// link never closes a loop that the recursive linked() would follow forever.
		if( !linked( n ) && !n.linked( this ) )
			connections.add( n );
	}

	public void draw( GIXEngine ixe )
	{
	    if( active )
            ixe.graphics().drawCircle( loc, (float) radius*15, 0.0f, 10, new Color( homeCol.getRed()/255.0f, homeCol.getGreen()/255.0f, homeCol.getBlue()/255.0f, 100/255.0f ) );
		ixe.graphics().drawCircle( loc, (float) radius, 0.0f, 10, homeCol );
		
		// Shows whole seconds since the last pulse; with 1.5 s pulses this reads 0 or 1.
		ixe.graphics().drawString( Long.toString( totTime/1000000000 ), loc.getX() + 20, loc.getY(), new Color( 190, 100, 120 ), 1 );
		
		List<List<Color>> l = resources();
		for( int i = 0; i < l.size(); i++ )
		{
            // Lists emptied by remove() stay in the map, and get(0) supplies the row colour, so
            // empty rows are skipped.
            if( l.get( i ).size() > 0 )
                ixe.graphics().drawString( Integer.toString( l.get( i ).size() ), loc.getX(), loc.getY() + 12*i, l.get( i ).get( 0 ), 2 );
		}
	}

	public double getRadius(){ return radius; }
	public double getActualRadius(){ return radius; }
	
	private void produceResource()
	{
        // Priority is the cycle in milliseconds, 2000 here, so all four colours share one bucket.
        Integer priority = (int)( cycleTimeNs/1000000 );
		Color[] cols = new Color[]{
                new Color( 180, 60, 30 ),
			    new Color( 120, 150, 20 ),
			    new Color( 80, 50, 120 ),
			    new Color( 40, 180, 120 ),
		};
		if( product.get( priority ) == null )
		    product.insert( priority, new LinkedList<Resource>() );
		for( int i = 0; i < cols.length; i++ )
            product.get( priority ).add( new Resource( cols[i], priority ) );
		// Adding one cycle keeps any overshoot, so a late update does not shift later production
		// times.
		timeToNextResource = timeToNextResource + cycleTimeNs;
	}

	public int msToResource(){ return (int) (timeToNextResource/1000000); }

	public void update( long t )
	{
		totTime += t;
		timeToNextResource -= t;
		// A long step produces several batches; for example, 500 ms left and t = 4.6 s gives -4.1
		// s, then -2.1, then -0.1, then 1.9, which is three batches. Exactly zero waits for the
		// next update.
		while( timeToNextResource < 0 ){ produceResource(); }
		// Fires at most one pulse per update, even if more than 1.5 s has built up.
		if( totTime/1000000 > 1500 )
		{
			main.playSound( "pulse" );
			pull();
			totTime -= 1500000000L;
		}
		// Drains buckets lowest priority first, storing each colour and removing each emptied
		// bucket until the tree is empty.
		while( product.size() > 0 )
		{
            LinkedList<Resource> l = product.getMin();
            while( l.size() > 0 )
            {
                store( l.poll().getColor() );
            }
            product.removeMin();
        }
	}

	public List<Color> resourceTypes()
	{
		Set<Map.Entry<Color, LinkedList<Color>>> resVals = resources.entrySet();
		List<Color> ret = new ArrayList<Color>();
		for( Map.Entry<Color, LinkedList<Color>> e : resVals )
			ret.add( e.getKey() );
		return ret;
	}
	
	public boolean store( Color col )
	{
		// The colour list is created on first store and is never removed afterwards.
		if( !resources.containsKey( col ) )
		{
			resources.put( col, new LinkedList<Color>() );
		}
		resources.get( col ).add( col );
		heldResources += 1;
		return true;
	}
	
	public boolean remove( int amt, Color col )
	{
		if( !resources.containsKey( col ) )
		{
			return false;
		}
		LinkedList<Color> l = resources.get( col );
		// All or nothing: a short list returns false and removes nothing.
		if( l.size() < amt )
			return false;
		for( int i = 0; i < amt; i++ )
		{
			l.poll();
		}
		heldResources -= amt;
		return true;
	}
	
	public boolean has( int amt, Color col )
	{
		if( !resources.containsKey( col ) )
		{
			return false;
		}
		// For a known colour, an amount of zero or less is always true; an unknown colour is false
		// even for zero.
		return resources.get( col ).size() >= amt;
	}
	
	public List<List<Color>> resources()
	{
		ArrayList<List<Color>> l = new ArrayList<List<Color>>();
		for( Map.Entry<Color, LinkedList<Color>> e : resources.entrySet() )
		{
			// Adds the map's own lists, so changes through the result change the store; row order
			// follows the HashMap iteration order.
			l.add( e.getValue() );
		}
		return l;
	}

	public Color getColor()
	{
		return homeCol;
	}
}
