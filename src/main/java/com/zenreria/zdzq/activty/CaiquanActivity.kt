/*
 * Starts a frame animation and a repeating vibration when the button is tapped, and stops both
 * when the phone is shaken hard. The shaking flag is shared by the click handler, a background
 * thread and the sensor callback, which is why it is volatile. The accelerometer listener is
 * registered in initViews and removed in onDestroy.
 */
package com.zenreria.zdzq.activty

import android.graphics.drawable.AnimationDrawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Vibrator
import android.widget.FrameLayout
import android.widget.ImageView
import com.zenreria.zdzq.R
import com.zenreria.zdzq.ad.AdActivity
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import kotlin.math.abs

class CaiquanActivity : AdActivity(), SensorEventListener {
    private lateinit var sensorManager: SensorManager
    @Volatile
    private var shaking = false
    private lateinit var animationDrawable: AnimationDrawable
    override fun getLayoutId(): Int = R.layout.activity_caiquan
    override fun initViews() {
        findViewById<QMUITopBarLayout>(R.id.F).addLeftBackImageButton().setOnClickListener { finish() }
        findViewById<QMUITopBarLayout>(R.id.F).setTitle(
            "猜拳决定"
        )
        animationDrawable =
            findViewById<ImageView>(R.id.v).background as AnimationDrawable
        findViewById<QMUIAlphaTextView>(R.id.e).setOnClickListener {
            // A second tap while running is ignored, and the button also stays disabled until a
            // shake turns it back on.
            if (shaking) {
                return@setOnClickListener
            }
            shaking = true
            findViewById<QMUIAlphaTextView>(R.id.e).run {
                isEnabled = false
                text = "摇一摇停止"
            }
            animationDrawable.start()
            // Loops while shaking is true, posting a 300 ms vibration to the UI thread every 600
            // ms. It sees the flag cleared only after its current sleep ends.
            Thread {
                while (shaking) {
                    findViewById<QMUIAlphaTextView>(R.id.e).post {
                        vibrate()
                    }
                    Thread.sleep(600)
                }
            }.start()
        }
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        sensorManager.registerListener(
            this,
            sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
            SensorManager.SENSOR_DELAY_NORMAL
        )
        loadBanner(findViewById<FrameLayout>(R.id.b), findViewById<FrameLayout>(R.id.c))
    }

    override fun onSensorChanged(sensorEvent: SensorEvent) {
        val value = sensorEvent.values
        val sensor = sensorEvent.sensor
        if (sensor.type == Sensor.TYPE_ACCELEROMETER) {
            if (shaking) {
                // Any axis above 20 m/s², about twice gravity, counts as a shake. A phone lying
                // still reads about 9.8 on one axis, so it never triggers this.
                if (abs(value[0]) > 20
                    || abs(value[1]) > 20
                    || abs(value[2]) > 20
                ) {
                    // Clearing the flag ends the vibration thread's loop and makes the button
                    // usable again.
                    shaking = false
                    findViewById<QMUIAlphaTextView>(R.id.e).run {
                        isEnabled = true
                        text = "开始"
                    }
                    animationDrawable.stop()
                }
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    private fun vibrate() {
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(300)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the flag here also ends the vibration loop if the screen closes while it is
        // running.
        shaking = false
        sensorManager.unregisterListener(this)
    }
}
