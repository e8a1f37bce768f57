// Stand-in for Play services' SquareCap: a polyline end squared off half the line width past the end point.
package com.google.android.gms.maps.model;

public final class SquareCap extends Cap {
}
