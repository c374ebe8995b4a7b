/*
 * Fetches an ad for a view and reports when it is ready. The constructor binds the view and sends
 * a request keyed by the app id. start sends an AdMessage with this controller as listener, and
 * onMessage puts the image or text into the view before calling the callback.
 */
package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

final class AdController implements AdListener
{
	private AdCallback callback;
	private MIDlet midlet;
	private AdMessage message;
	
	private AdView view;
	
	public AdController(final MIDlet midlet, final String appId, AdView view, AdCallback callback)
	{	
		this.midlet = midlet;
		this.view = view;
		
		this.callback = callback;

		Hashtable parameters = new Hashtable();
		parameters.put("appId", appId);
		
		new AdRequest(this.midlet, parameters);
		
		view.setBinding(new AdViewBinding(this));
	}
	
	public final void start()
	{
		message = new AdMessage(this);
		message.send();
	}
	
	/**
	 * Dispatches on the message type; any other type leaves the view untouched, but onReady is
	 * still called.
	 */
	public final void onMessage(Object message)
	{		
		if(((AdMessage)message).getType().equals("image"))
		{
			Image image = (Image)((AdMessage)message).getContent();
			view.setImage(ImageUtil.toDrawable(image));
		}
		else if (((AdMessage)message).getType().equals("text"))
		{
			String text = (String)((AdMessage)message).getContent();
			view.showText(text);
		}

		System.out.println("Got the ad");
		callback.onReady();
	}
	
	public final void onFailure()
	{
		System.out.println("Failed to recieve ad.");
	}
	
	static AdMessage getMessage(AdController c) 
	{
		return c.message;
	}
}
