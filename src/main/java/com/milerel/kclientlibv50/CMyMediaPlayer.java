/*
 * A video player control that wraps an Android VideoView in a frame layout placed at absolute
 * coordinates on a form. CreateGraphicObject builds or adopts the views, replays the stored
 * properties onto them and installs prepare, error and completion listeners. SetValue then loads
 * media on the UI thread; the loading flag is raised when a load is queued and dropped by the
 * prepared or error listener, and WaitForVideoSetup polls it. The MediaPlayer handed to the
 * prepared listener is kept so that volume changes and the length and position queries can tell
 * whether media is ready. Position and size are stored per counter2 slot in myWindowRect and
 * converted to terminal units when applied.
 */
package com.milerel.kclientlibv50;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import java.util.concurrent.atomic.AtomicBoolean;

public class CMyMediaPlayer extends CKControl
{
	/**
	 * Read by the completion listener; ActivateEvents clears it and turns it back on only for X28.
	 */
	boolean sendCompletionEvent = true;
	// true to show a control bar under the video with a play/stop button, rewind, fast-forward slide control, etc.
	boolean showMediaController = true;
	boolean keepScreenOn = true; // true to keep screen from sleeping / starting screen saver during playback.
	public VideoView m_videoView = null;
	public CMyMediaPlayerCameraView m_cameraView = null;
	/**
	 * Set by SetValue when a load is queued and cleared by the prepared and error listeners and by
	 * DestroyGraphicObject; WaitForVideoSetup polls it from another thread, so an atomic gives
	 * that thread up-to-date reads.
	 */
	AtomicBoolean loading = new AtomicBoolean (false);
	/**
	 * Null until the prepared listener runs; SetValue resets it, so the length and position
	 * queries report no media until the new source is prepared.
	 */
	MediaPlayer mediaPlayer = null;

	MyFrameLayout frameLayout = null;
	/**
	 * Percent in 0..100, applied as gain volume/100 to both channels, e.g. 50 becomes 0.5f.
	 */
	int volume = 100;

	int getVolume() { return volume; }

	public CMyMediaPlayer()
	{
		m_controlType = 17;
		m_plano = 0;
		// One rectangle per layout slot, indexed by m_myForm.counter2; slot 1 is the one the
		// setters pass through the rotation conversions.
		myWindowRect = new CRect[2];
		myWindowRect[0] = new CRect();
		myWindowRect[1] = new CRect();
		m_controlName = "";
	}

	// Enables the completion event only if "X28" is among the given events.
	@Override public void ActivateEvents(String p_eventstring)
	{
		// Cleared first so that an event list without X28, or an empty one, leaves the completion
		// event off.
		sendCompletionEvent = false;
		if(p_eventstring.equals(""))
			return;

		CMyToken m_tk = new CMyToken(p_eventstring, CDadosCarregados.SEP_ACTION_PARAM);
		while(m_tk.HasTokens())
		{
			String eventCode = m_tk.GetNextToken();
			if(eventCode.equalsIgnoreCase("X28"))
				sendCompletionEvent = true;
		}
		return;
	}

	// Creates the UI element, or reuses the given one, and places it in the layout.
	@Override public boolean CreateGraphicObject (AbsoluteLayout al, int viewID, Context context, View elementReutilizado)
	{
		// Create new UI element.
		if(elementReutilizado==null)
		{
			frameLayout = new MyFrameLayout(context);
			m_videoView = new VideoView(context);
			if(showMediaController)
			{
				MediaController controller = new MediaController(context);
				controller.setAnchorView(frameLayout);
				m_videoView.setMediaController(controller);
			}
			frameLayout.addView(m_videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
		}
		// Reuse existing UI element from prior activity.
		else
		{
			frameLayout = (MyFrameLayout)elementReutilizado;
			// Relies on the VideoView being child 0, as the creation branch adds it.
			m_videoView = (VideoView)frameLayout.getChildAt(0);
		}
		m_videoView.setFocusable(true);
		m_videoView.setFocusableInTouchMode(true);

		// Replays the stored properties onto the new views; SetValue(value) here queues a load of
		// the stored path.
		SetVisible(m_visible);
		SetEnabled(m_enabled);
		SetTextColor(m_foregroundColor);
		SetBackgroundColor(m_backgroundColor);
		SetOpacity(m_opacity);
		UpdateFont();
		SetBorder(borderType);
		setVolume(volume);
		SetValue(value);

		// Setup listener for when background thread sets up media and notifies us that it's done.
		m_videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override public void onPrepared(MediaPlayer mp) {
				// Clear the view's background once the media is ready.
				View videoView = m_videoView;
				if(videoView!=null)
				{
					videoView.setBackgroundColor(Color.TRANSPARENT);
				}

				try
				{
					// Kept so that later setVolume calls can reach the player; volume set before
					// preparation was only stored and is applied here.
					mediaPlayer = mp;
					if(mp!=null)
					{
						mp.setVolume(volume/100f, volume/100f);
						mediaPlayer.setScreenOnWhilePlaying(keepScreenOn);
					}
				}
				catch( Exception | Error x)
				{
				}

				// Cleared last, after the player is stored and configured, so a thread released by
				// WaitForVideoSetup already sees mediaPlayer set.
				loading.set(false);
			}
		} );

		m_videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override public boolean onError(MediaPlayer mp, int what, int extra) {
				// Ends the wait in WaitForVideoSetup for media that fails to load.
				loading.set(false);
				return false;
			}
		});

		m_videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override public void onCompletion(MediaPlayer mp)
			{
				if (sendCompletionEvent)
				{
					// The Handler is created on the thread running this callback.
					CEventRunner er = new CEventRunner(new Handler(), m_myForm);
					er.RunEvent(m_myForm.m_pageNumber, m_controlBDKey, "X28");
				}
			}
		} );

		// Do layout once to add it to the parent container.
		if(elementReutilizado==null)
		{
			// A new element gets its id and is added to the parent with fresh layout params; a
			// reused one already has a parent, so its params are updated in place.
			setId(viewID);
			al.addView(GetTopLevelUIElement(), viewID, new AbsoluteLayout.LayoutParams(
					m_myForm.PixelToTerminalUnit(myWindowRect[m_myForm.counter2].getWidth(), 1),
					m_myForm.PixelToTerminalUnit(myWindowRect[m_myForm.counter2].getHeight(), 2),
					m_myForm.PixelToTerminalUnit(myWindowRect[m_myForm.counter2].getX(), 1),
					m_myForm.PixelToTerminalUnit(myWindowRect[m_myForm.counter2].getY(), 2)));
		}
		else
		{
			AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams)frameLayout.getLayoutParams();
			params.x = m_myForm.PixelToTerminalUnit(myWindowRect[m_myForm.counter2].getX(), 1);
			params.y = m_myForm.PixelToTerminalUnit(myWindowRect[m_myForm.counter2].getY(), 2);
			params.width = m_myForm.PixelToTerminalUnit(myWindowRect[m_myForm.counter2].getWidth(), 1);
			params.height = m_myForm.PixelToTerminalUnit(myWindowRect[m_myForm.counter2].getHeight(), 2);
			frameLayout.setLayoutParams(params);
		}
		return true;
	}
	
	@Override
	public boolean DestroyGraphicObject()
	{
		// Drops references and detaches the listeners so that late callbacks from the old view no
		// longer reach this control; clearing loading releases any waiter.
		mediaPlayer = null;
		loading.set(false);
		
		if(frameLayout!=null)
			frameLayout = null;

		if(m_videoView!=null)
		{
			m_videoView.setOnPreparedListener(null);
			m_videoView.setOnErrorListener(null);
			m_videoView.setOnCompletionListener(null);
			m_videoView = null;
		}
		return true;
	}

	@Override public void HandleRotation()
	{
		if(frameLayout!=null)
		{
			UpdateFont();
			AbsoluteLayout.LayoutParams relParams = new AbsoluteLayout.LayoutParams (
					m_myForm.PixelToTerminalUnit(myWindowRect[m_myForm.counter2].getWidth(), 1),
					m_myForm.PixelToTerminalUnit(myWindowRect[m_myForm.counter2].getHeight(), 2),
					m_myForm.PixelToTerminalUnit(myWindowRect[m_myForm.counter2].getX(), 1),
					m_myForm.PixelToTerminalUnit(myWindowRect[m_myForm.counter2].getY(), 2));
			frameLayout.setLayoutParams(relParams);
		}
	}

	/**
	 * On success writes the duration in milliseconds into p_length and returns an empty string;
	 * otherwise returns an error message. MyGetPosition follows the same contract.
	 */
	public String MyGetLength(StringP p_length)
	{
		if(m_videoView!=null)
		{
			if(mediaPlayer==null)
				return "No media currently available!";
			p_length.m_str = CUtil.IntToString(m_videoView.getDuration());
			return "";
		}
		return "Media Player control not available!";
	}

	public String MyGetPosition(StringP p_position)
	{
		if(m_videoView!=null)
		{
			if(mediaPlayer==null)
				return "No media currently available!";
			p_position.m_str = CUtil.IntToString(m_videoView.getCurrentPosition());
			return "";
		}
		return "Media Player control not available!";
	}

	@Override public void SetBackgroundColor(String p_newBackgroundColor)
	{
		m_backgroundColor = p_newBackgroundColor;
		if(frameLayout!=null)
			frameLayout.setBackgroundColor((CUtil.resolveColor(m_backgroundColor, m_myForm.tablePrefix)));
		if(m_videoView!=null)
		{
			// Only color the video view while no media is set.
			if(value.equals(""))
			{
				m_videoView.setBackgroundColor(CUtil.resolveColor(m_backgroundColor, m_myForm.tablePrefix));
			}
			m_videoView.setZOrderOnTop(false);
		}
	}

	@Override public void SetBorder(CKControl.BorderType border)
	{
		borderType = border;
		if(frameLayout!=null)
		{
			// When the standard border is on, the padding insets the video by 1 pixel on the left
			// and top and 2 on the right and bottom.
			frameLayout.showBorder = (border==BorderType.STANDARD);
			if(frameLayout.showBorder)
				frameLayout.setPadding(1, 1, 2, 2);
			else
				frameLayout.setPadding(0, 0, 0, 0);
			frameLayout.invalidate();
		}
	}

	@Override public void SetEnabled(boolean p_newEnabled)
	{
		// The player always stays enabled, whatever value is requested.
		m_enabled = true;
		if(m_videoView!=null)
		{
			m_videoView.setEnabled(true);
		}
	}

	@Override public String GetCaption()
	{
		return caption;
	}

	@Override public int GetCount()
	{
		return 0;
	}

	@Override public int GetHeight()
	{
		return myWindowRect[m_myForm.counter2].getHeight();
	}

	@Override public View GetTopLevelUIElement()
	{
		return frameLayout;
	}
	@Override public String GetValue()
	{
		return value;
	}
	@Override public int GetWidth()
	{
		return myWindowRect[m_myForm.counter2].getWidth();
	}
	@Override public int GetX()
	{
		return myWindowRect[m_myForm.counter2].getX();
	}
	@Override public int GetY()
	{
		return myWindowRect[m_myForm.counter2].getY();
	}

	@Override public void SetCaption(String p_newCaption)
	{
		caption = p_newCaption;
	}

	@Override public void SetFocus()
	{
	}

	@Override public void SetHeight(int p_newHeight)
	{
		// For slot 1 under rotation mode 2 the value is converted first; the stored pixel value is
		// then turned into terminal units for the layout params. SetWidth, SetX and SetY follow
		// the same steps.
		int newHeightPx = p_newHeight;
		if(m_myForm.counter2==1)
			if(CDadosCarregados.m_rotationMode==2)
				newHeightPx = m_myForm.ConvertRotatedVertical(newHeightPx);
		myWindowRect[m_myForm.counter2].setHeight(newHeightPx);
		if(frameLayout!=null)
		{
			AbsoluteLayout.LayoutParams relParams = (AbsoluteLayout.LayoutParams)frameLayout.getLayoutParams();
			relParams.height = m_myForm.PixelToTerminalUnit(newHeightPx, 2);
			frameLayout.setLayoutParams(relParams);
		}
	}

	@Override public void SetTextAlignment(TextAlign p_newJustification)
	{
		m_textAlignment = p_newJustification;
	}

	@Override public void SetTextColor(String p_newTextColor)
	{
		m_foregroundColor = p_newTextColor;
	}

	@Override public void SetValue(String p_filepath)
	{
		value = p_filepath;
		if((m_videoView!=null) || (m_cameraView!=null))
		{
			mediaPlayer = null;
			// Raised before posting the work, so a WaitForVideoSetup call made right after
			// SetValue returns already sees the load as pending.
			loading.set(true);
			CUtil.RunInUIThread(true, m_myForm.uiHandler, new MyRunnable()
			{
				@Override public void MyRun()
				{
					// Read into a local because DestroyGraphicObject may null the field before
					// this runnable runs.
					VideoView videoView = m_videoView;
					if(videoView==null)
						return;
					videoView.stopPlayback();
					// An empty path clears the source; a string containing a scheme separator is
					// parsed as a URI; anything else is a file path with its separators
					// normalized.
					if(p_filepath.length()==0)
					{
						videoView.setVideoURI(null);

						// Hide and show again so the cleared view is redrawn.
						videoView.setVisibility(View.GONE);
						videoView.setVisibility(View.VISIBLE);
					}
					else if(p_filepath.contains("://"))
						videoView.setVideoURI(Uri.parse(p_filepath));
					else
					{
						videoView.setVideoPath(CUtil.NormalizeDirSeparator(p_filepath));
					}
				}
			} );
		}
	}  

	@Override public void SetWidth(int p_newWidth)
	{
		int newWidthPx = p_newWidth;
		if(m_myForm.counter2==1)
			if(CDadosCarregados.m_rotationMode==2)
				newWidthPx = m_myForm.ConvertRotatedHorizontal(newWidthPx);
		myWindowRect[m_myForm.counter2].setWidth(newWidthPx);
		if(frameLayout!=null)
		{
			AbsoluteLayout.LayoutParams relParams = (AbsoluteLayout.LayoutParams)frameLayout.getLayoutParams();
			relParams.width =  m_myForm.PixelToTerminalUnit(newWidthPx, 1);
			frameLayout.setLayoutParams(relParams);
		}
	}
	
	@Override public void SetX(int p_newX)
	{
		int newXPx = p_newX;
		if(m_myForm.counter2==1)
			if(CDadosCarregados.m_rotationMode==2)
				newXPx = m_myForm.ConvertRotatedHorizontal(newXPx);
		myWindowRect[m_myForm.counter2].setX(newXPx);
		if(frameLayout!=null)
		{
			AbsoluteLayout.LayoutParams relParams = (AbsoluteLayout.LayoutParams)frameLayout.getLayoutParams();
			relParams.x = m_myForm.PixelToTerminalUnit(newXPx, 1);
			frameLayout.setLayoutParams(relParams);
		}
	}

	@Override public void SetY(int p_newY)
	{	
		int newYPx = p_newY;
		if(m_myForm.counter2==1)
			if(CDadosCarregados.m_rotationMode==2)
				newYPx = m_myForm.ConvertRotatedVertical(newYPx);
		myWindowRect[m_myForm.counter2].setY(newYPx);
		if(frameLayout!=null)
		{
			AbsoluteLayout.LayoutParams relParams = (AbsoluteLayout.LayoutParams)frameLayout.getLayoutParams();
			relParams.y = m_myForm.PixelToTerminalUnit(newYPx, 2);
			frameLayout.setLayoutParams(relParams);
		}
	}

	@Override public void setVisibility(boolean visibility)
	{
		if(frameLayout!=null)
			frameLayout.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
		if(m_videoView!=null)
			m_videoView.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
	}

	@Override public void setId(int id)
	{
		m_viewID = id;
		// Needs frameLayout to exist, so it is called only after CreateGraphicObject has built or
		// adopted it.
		frameLayout.setId(m_viewID);
	}

	@Override public void UpdateFont()
	{
	}

	// Blocks up to the timeout (ms) while a video is being set up on UI thread.
	public void WaitForVideoSetup (int timeoutMs)
	{
		// Polls in 100 ms steps for timeoutMs/100 rounds with integer division: 250 gives 2
		// rounds, about 200 ms, and anything under 100 does not wait. Returns at once if nothing
		// is loading.
		if(loading.get())
			for(int x=0; x<timeoutMs/100; x++)
			{
				CUtil.Sleep(100);
				if(!loading.get())
					break;
			}
	}

	String pausePlayback()
	{
		if(m_videoView!=null)
		{
			// Returns an empty string after pausing, or a message when the current media cannot be
			// paused.
			if(m_videoView.canPause())
			{
				m_videoView.pause();
				return "";
		    }
			return "This media cannot be paused.";
		}
		return "Media Player control not available!";
	}

	String startPlayback()
	{
		if(m_videoView!=null)
		{
			// Returns an empty string once start is requested, or a message when the view does not
			// exist.
			m_videoView.start();
			return "";
		}
		return "Media Player control not available!";
	}

	String seekPlayback(int millis)
	{
		if(m_videoView!=null)
		{
			m_videoView.seekTo(millis);
			return "";
		}
		return "Media Player control not available!";
	}

	// Clamps the volume to 0..100 and applies it to the current media, if any.
	String setVolume(int initialVolume)
	{
		// Clamps out-of-range input, e.g. 150 becomes 100 and -5 becomes 0.
		if(initialVolume>100)
			initialVolume = 100;
		else if (initialVolume<0)
			initialVolume = 0;
		volume = initialVolume;
		// Read into a local because SetValue or DestroyGraphicObject may null the field at any
		// time.
		MediaPlayer mp = mediaPlayer;
		if(mp!=null)
		{
			try {
				mp.setVolume(volume/100f, volume/100f);
			}
			catch (Exception x)
			{
				// Returns the failure as a message instead of throwing; the stored volume is
				// already updated, so the next prepared player still gets it.
				return CUtil.ExceptionMessage(x);
			}
		}
		return "";
	}

	String stopPlayback()
	{
		if(m_videoView!=null)
		{
			// Stopping is a pause plus a rewind to 0, which keeps the media loaded; when pausing
			// is not possible the playback is stopped and SetValue(value) reloads the same source,
			// raising loading again.
			if(m_videoView.canPause())
			{
				m_videoView.pause();
				m_videoView.seekTo(0);
			}
			else // Media that cannot be paused is stopped and reloaded.
			{
				m_videoView.stopPlayback();
				SetValue(value);
			}
			return "";
		}
		return "Media Player control not available!";
	}
}
