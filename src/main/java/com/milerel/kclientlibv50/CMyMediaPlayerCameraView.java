package com.milerel.kclientlibv50;

/**
 * Camera preview of a media player control. Nothing in the code creates one: CMyMediaPlayer only
 * tests its m_cameraView for null.
 */
public class CMyMediaPlayerCameraView {
}
