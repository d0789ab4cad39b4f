/* Stand-in for the Car App Library's Template: what a screen shows, read by the host. */
package androidx.car.app.model;

public interface Template {}
