/*
 * Immutable pairing of a colour with the priority that orders it in node buckets.
 */
package ld26;

import java.awt.Color;

public class Resource
{
	Color		color;
	Integer				priority;
	
	public Resource( Color col, Integer pri )
	{
		color    = col;
		priority = pri;
	}
	
	public Color getColor()
	{
		return color;
	}
	
	public Integer priority()
	{
		return priority;
	}
}
