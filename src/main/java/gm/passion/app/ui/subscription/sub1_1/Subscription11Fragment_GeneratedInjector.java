/*
 * Empty interface that inject casts the fragment's Hilt component to.
 */
package gm.passion.app.ui.subscription.sub1_1;

public interface Subscription11Fragment_GeneratedInjector{}
