// Stand-in for the com.ixee engine library (jar/ixee.jar): a map ordered by key, handed on to java.util.TreeMap.
package com.ixee.datastruct;

import java.util.Map;
import java.util.TreeMap;

public class RBTree<K, V> extends TreeMap<K, V>
{
	// duplicates: false, one value a key, which is all this stand-in keeps
	public RBTree( boolean duplicates ){}

	public void insert( K key, V val ){ put( key, val ); }
	public V getMin(){ return value( firstEntry() ); }
	public V getMax(){ return value( lastEntry() ); }
	public void removeMin(){ pollFirstEntry(); }
	public RBKeyIterator<K> keyIterator(){ return new RBKeyIterator<K>( keySet().iterator() ); }

	private V value( Map.Entry<K, V> e )
	{
		return e == null ? null : e.getValue();
	}
}
