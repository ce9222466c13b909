/*
 * Runs an AudioDecoder's decode loop on its own thread. It feeds samples from the owner's
 * extractor into its MediaCodec, passes each decoded chunk through the owner's callback, and
 * writes the bytes the callback returns to the owner's AudioTrack. Every pass reads the shared
 * fields running, state, volume and audioConfig. While the state is PAUSED the loop waits on
 * stateLock, so a resume from another thread must change the state and notify stateLock. If the
 * stream ends while running is still set, it marks the state PLAYBACK_COMPLETED and starts
 * PlaybackFinishRunnable on a daemon thread.
 */
package com.simple.widget.media;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.nio.ByteBuffer;

class DecodeRunnable implements Runnable {
    final AudioDecoder owner;

    DecodeRunnable(AudioDecoder owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.decoding = true;
        owner.codec.start();
        ByteBuffer[] codecInputBuffers = owner.codec.getInputBuffers();
        ByteBuffer[] codecOutputBuffers = owner.codec.getOutputBuffers();
        boolean sawInputEOS = false;
        boolean sawOutputEOS = false;
        // The loop ends on output end of stream, or when owner.running is
        // cleared.
        while (!sawOutputEOS && owner.running) {
            if (owner.state == PlaybackState.PAUSED) {
                try {
                    synchronized (owner.stateLock) {
                        // The state is checked again under the lock so that a resume which
                        // notifies between the first check and the wait is not missed; continue
                        // then re-checks running.
                        if (owner.state == PlaybackState.PAUSED) {
                            owner.stateLock.wait();
                        }
                    }
                } catch (InterruptedException ignored) {}
                continue;
            }
            // Callback settings are refreshed on every pass, so a change to volume or audioConfig
            // takes effect on the next buffer; the rate is fixed at 1.0.
            if (owner.callback != null) {
                owner.callback.setVolume(owner.volume);
                owner.callback.setConfig(owner.audioConfig);
                owner.callback.setRate(1.0f);
                owner.callback.setEnabled(true);
            }
            // After input end of stream no more input buffers are requested; the 200 microsecond
            // timeout keeps the loop polling, so pause and running changes are noticed.
            int inputIndex = sawInputEOS ? -1 : owner.codec.dequeueInputBuffer(200);
            if (inputIndex >= 0) {
                ByteBuffer buffer = codecInputBuffers[inputIndex];
                int sampleSize = owner.extractor.readSampleData(buffer, 0);
                long presentationTimeUs = 0;
                // A negative size means the extractor has no samples left; an empty buffer flagged
                // END_OF_STREAM is queued so the codec can drain its output.
                if (sampleSize < 0) {
                    sawInputEOS = true;
                    sampleSize = 0;
                } else {
                    presentationTimeUs = owner.extractor.getSampleTime();
                }
                owner.codec.queueInputBuffer(inputIndex, 0, sampleSize, presentationTimeUs,
                        sawInputEOS ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
                if (!sawInputEOS) {
                    owner.extractor.advance();
                }
            }
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            byte[] outputData = new byte[info.size];
            int outputIndex;
            while (true) {
                outputIndex = owner.codec.dequeueOutputBuffer(info, 200);
                if (outputIndex >= 0) {
                    byte[] chunk = new byte[info.size];
                    codecOutputBuffers[outputIndex].get(chunk);
                    codecOutputBuffers[outputIndex].clear();
                    // An empty chunk makes the callback flush what it holds instead of receiving
                    // new bytes.
                    if (chunk.length > 0) {
                        if (owner.callback != null) {
                            owner.callback.putBytes(chunk, chunk.length);
                        }
                    } else if (owner.callback != null) {
                        owner.callback.flush();
                    }
                    if (owner.callback != null) {
                        int pcmSize = owner.callback.availableBytes();
                        if (pcmSize > 0) {
                            // outputData only grows, so it is reused across chunks and reallocated
                            // only when the callback holds more bytes than before.
                            if (outputData.length < pcmSize) {
                                outputData = new byte[pcmSize];
                            }
                            owner.callback.receiveBytes(outputData, pcmSize);
                            owner.audioTrack.write(outputData, 0, pcmSize);
                        }
                        owner.codec.releaseOutputBuffer(outputIndex, false);
                        // Output end of stream ends the outer loop once this buffer's audio has
                        // been written.
                        if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                            sawOutputEOS = true;
                        }
                    }
                } else if (outputIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                    codecOutputBuffers = owner.codec.getOutputBuffers();
                } else if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    // On a format change the AudioTrack is rebuilt under the owner's lock with the
                    // codec's new sample rate and channel count, and playback continues on the new
                    // track.
                    owner.audioTrack.stop();
                    owner.lock.lock();
                    owner.audioTrack.release();
                    MediaFormat format = owner.codec.getOutputFormat();
                    AudioDecoder.configureAudioTrack(owner, format.getInteger(MediaFormat.KEY_SAMPLE_RATE),
                            format.getInteger(MediaFormat.KEY_CHANNEL_COUNT));
                    codecOutputBuffers = owner.codec.getOutputBuffers();
                    owner.audioTrack.play();
                    owner.lock.unlock();
                }
                // A buffer-array change or a format change keeps the inner loop dequeuing; any
                // other result, including a timeout, breaks out to feed more input.
                if (outputIndex != MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED && outputIndex != MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    break;
                }
            }
        }
        // The codec and the track are stopped on every exit. Completion is reported only when
        // running is still set, so a stop that clears running reports nothing.
        owner.codec.stop();
        owner.audioTrack.stop();
        owner.decoding = false;
        if (owner.running && (sawInputEOS || sawOutputEOS)) {
            owner.state = PlaybackState.PLAYBACK_COMPLETED;
            Thread finishThread = new Thread(new PlaybackFinishRunnable(this));
            finishThread.setDaemon(true);
            finishThread.start();
        }
        // notifyAll wakes every thread waiting on stateLock once decoding has ended.
        synchronized (owner.stateLock) {
            owner.stateLock.notifyAll();
        }
    }
}
