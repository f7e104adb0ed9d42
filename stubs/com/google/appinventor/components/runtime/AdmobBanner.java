// Stand-in for App Inventor's AdmobBanner; the ad service is not rebuilt: a plain stand-in ad loads at once, with no network.
package com.google.appinventor.components.runtime;

public class AdmobBanner extends AndroidViewComponent
{
  public AdmobBanner(ComponentContainer container)
  {
    super(container);
  }

  public void LoadAd()
  {
    AdLoaded();
  }

  public void AdLoaded()
  {
    EventDispatcher.dispatchEvent(this, "AdLoaded");
  }
}
