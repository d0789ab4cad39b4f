/*
 * Plays voice clips from the app's assets with MediaPlayer, one after another. A null clip is
 * skipped, and a new say() stops a sequence still playing, so cues never overlap.
 */
package com.evroza.app;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import androidx.car.app.CarContext;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;

public final class Voice {
    private static MediaPlayer player;

    private Voice() {}

    public static void say(CarContext ctx, String... clips) {
        if (player != null) { player.release(); player = null; }
        Deque<String> queue = new ArrayDeque<>();
        for (String clip : clips) if (clip != null) queue.add(clip);
        playNext(ctx, queue);
    }

    private static void playNext(CarContext ctx, Deque<String> queue) {
        String clip = queue.poll();
        if (clip == null) return;
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        try (AssetFileDescriptor fd = ctx.getAssets().openFd(clip)) {
            mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            mp.setOnCompletionListener(done -> {
                done.release();
                if (player == done) { player = null; playNext(ctx, queue); }
            });
            mp.prepare();
            mp.start();
        } catch (IOException e) {
            mp.release();
            player = null;
            playNext(ctx, queue);
        }
    }
}
