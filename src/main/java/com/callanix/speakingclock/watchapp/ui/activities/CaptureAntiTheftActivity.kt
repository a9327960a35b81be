package com.callanix.speakingclock.watchapp.ui.activities

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.ImageReader
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.content.ContextCompat
import java.io.File

/**
 * Started by AdminReceiver after failed unlocks: takes one still with the front camera and saves it
 * as Downloads/WrongLockScreen/<time>.jpg, which CaptureActivity lists. Has no UI; it finishes once
 * the photo is saved, on any camera failure, or after a timeout when no image arrives.
 */
class CaptureAntiTheftActivity : Activity() {
    private val tag = "CaptureAntiTheft"
    private val handler = Handler(Looper.getMainLooper())
    private var camera: CameraDevice? = null
    private var reader: ImageReader? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handler.postDelayed({ finish() }, 10_000)
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            finish()
            return
        }
        try {
            val manager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
            val cameraId = manager.cameraIdList.firstOrNull {
                manager.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT
            } ?: return finish()
            val characteristics = manager.getCameraCharacteristics(cameraId)
            val size = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                ?.getOutputSizes(ImageFormat.JPEG)?.maxByOrNull { it.width * it.height } ?: return finish()
            val imageReader = ImageReader.newInstance(size.width, size.height, ImageFormat.JPEG, 1)
            reader = imageReader
            imageReader.setOnImageAvailableListener({ saveImage(it) }, handler)
            manager.openCamera(cameraId, object : CameraDevice.StateCallback() {
                override fun onOpened(device: CameraDevice) {
                    camera = device
                    takePicture(device, imageReader, characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0)
                }

                override fun onDisconnected(device: CameraDevice) {
                    finish()
                }

                override fun onError(device: CameraDevice, error: Int) {
                    Log.e(tag, "camera error $error")
                    finish()
                }
            }, handler)
        } catch (e: Exception) {
            Log.e(tag, "capture failed", e)
            finish()
        }
    }

    @Suppress("DEPRECATION")
    private fun takePicture(device: CameraDevice, imageReader: ImageReader, orientation: Int) {
        device.createCaptureSession(listOf(imageReader.surface), object : CameraCaptureSession.StateCallback() {
            override fun onConfigured(session: CameraCaptureSession) {
                try {
                    val request = device.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE).apply {
                        addTarget(imageReader.surface)
                        set(CaptureRequest.JPEG_ORIENTATION, orientation)
                    }
                    session.capture(request.build(), null, handler)
                } catch (e: Exception) {
                    Log.e(tag, "capture failed", e)
                    finish()
                }
            }

            override fun onConfigureFailed(session: CameraCaptureSession) {
                finish()
            }
        }, handler)
    }

    private fun saveImage(imageReader: ImageReader) {
        try {
            val image = imageReader.acquireLatestImage()
            if (image != null) {
                val buffer = image.planes[0].buffer
                val bytes = ByteArray(buffer.remaining()).also { buffer.get(it) }
                image.close()
                val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path + "/WrongLockScreen/")
                dir.mkdirs()
                File(dir, "${System.currentTimeMillis()}.jpg").writeBytes(bytes)
            }
        } catch (e: Exception) {
            Log.e(tag, "saving failed", e)
        }
        finish()
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        camera?.close()
        reader?.close()
        super.onDestroy()
    }
}
