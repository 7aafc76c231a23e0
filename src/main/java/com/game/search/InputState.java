/*
 * Tracks key state in 512 slots, plus a per-tick queue of new presses fed by setKey, setAxis and
 * poll. Pad buttons map to slots 256 to 383, 32 per pad. Axis press and release events use slot
 * 384 + axis, and slots 1 and 384 mirror each other. push records each new press in the queue and
 * in pressCounts until reset clears them. pressed survives reset.
 */
package com.game.search;

class InputState {
    /**
     * Exactly four pads. init must fill them before poll reads them.
     */
    JoystickState[] pads = new JoystickState[4];
    boolean[] pressed = new boolean[512];
    int queueSize = 0;
    /**
     * push stops at 33 entries. Further presses in the same tick are dropped from both the queue
     * and the counts.
     */
    int[] queue = new int[33];
    int[] pressCounts = new int[512];
    int tickCount = 0;
    int heldCount = 0;
    int[] heldKeys = new int[32];
    float axisX = 0.0f;
    float axisY = 0.0f;
    float[] axisXs = new float[32];
    float[] axisYs = new float[32];
    float stickX = 0.0f;
    float stickY = 0.0f;
    float stickZ = 0.0f;

    public final InputState init() {
        for (int i = 0; i < 4; i++) {
            this.pads[i] = new JoystickState().init();
        }
        return this;
    }

    public final void poll() {
        for (int i = 0; i < 4; i++) {
            JoystickState pad = this.pads[i];
            // pollJoystick is handed the pad's fields to fill. A false result ends the loop, so
            // later pads are not polled in this call.
            boolean polled = Renderer.getInstance().pollJoystick(i, pad.joyX, pad.joyY, pad.joyZ, pad.buttons);
            if (!polled) {
                return;
            }
            for (int b = 0; b < 32; b++) {
                // Pad i, button b maps to 256 + 32i + b. For example, pad 1, button 3 maps to 291,
                // and pad 3, button 31 maps to 383.
                int key = (i * 32) + 256 + b;
                if (pad.buttons[b]) {
                    // Edge-triggered: only the transition to pressed is queued, so holding a
                    // button queues it once.
                    if (!this.pressed[key]) {
                        this.pressed[key] = true;
                        push(key);
                    }
                } else {
                    this.pressed[key] = false;
                }
            }
        }
    }

    public final void reset() {
        // Zeroes only the counts of keys that were queued, which works because push never counts a
        // key it does not queue. pressed is left as it is, so held keys stay down.
        for (int idx = 0; idx < this.queueSize; idx++) {
            int keyIdx = this.queue[idx];
            this.pressCounts[keyIdx] = 0;
        }
        this.queueSize = 0;
        this.tickCount = 0;
        this.heldCount = 0;
    }

    public final boolean isDown(int key) {
        // Key 0 and out-of-range keys read as not down.
        if (key > 0 && key < 512) {
            return this.pressed[key];
        }
        return false;
    }

    public final void setKey(int action, int key) {
        // Action 1 is a press, ignored while the key is already down. Pressing key 1 or key 384
        // marks and queues both.
        if (action == 1) {
            if (this.pressed[key]) {
                return;
            }
            this.pressed[key] = true;
            push(key);
            if (key == 1) {
                this.pressed[384] = true;
                push(384);
            } else if (key == 384) {
                this.pressed[1] = true;
                push(1);
            }
        } else if (action == 2) {
            if (this.pressed[key]) {
                this.pressed[key] = false;
                if (key == 1) {
                    this.pressed[384] = false;
                } else if (key == 384) {
                    this.pressed[1] = false;
                }
            }
        } else if (action == 3 && this.heldCount < ArrayUtil.length(this.heldKeys)) {
            int[] iArr = this.heldKeys;
            iArr[this.heldCount] = key;
            this.heldCount = this.heldCount + 1;
        }
    }

    public final int getPressCount(int key) {
        if (key > 0 && key < 512) {
            return this.pressCounts[key];
        }
        return 0;
    }

    public final void setAxes(int axisType, int axis, float x, float y, float z) {
        // Only axis type 10 is stored, into the stick fields. The axis argument is not used.
        if (axisType == 10) {
            this.stickX = x;
            this.stickY = y;
            this.stickZ = z;
        }
    }

    public final void push(int key) {
        // On a full queue the press is not counted either, which keeps pressCounts aligned with
        // what reset will zero.
        if (this.queueSize == ArrayUtil.length(this.queue)) {
            return;
        }
        int i2 = this.pressCounts[key];
        int i3 = i2 + 1;
        this.pressCounts[key] = i3;
        int[] iArr = this.queue;
        int i4 = this.queueSize;
        iArr[i4] = key;
        this.queueSize = i4 + 1;
    }

    public final void setAxis(int axeType, int axe, float x, float y) {
        int key;
        // Type 7 presses key 384 + axe and then stores x and y like type 9. Type 8 only releases
        // that key. Other types are ignored. Axis 0 is also copied to axisX and axisY.
        if (axeType == 7) {
            key = 384 + axe;
            setKey(1, key);
        } else if (axeType == 8) {
            key = 384 + axe;
            setKey(2, key);
            return;
        } else if (axeType != 9) {
            return;
        }
        this.axisXs[axe] = x;
        this.axisYs[axe] = y;
        if (axe == 0) {
            this.axisX = x;
            this.axisY = y;
        }
    }

    public final float getAxisX(int axis) {
        // Axes outside 0 to 31 read as 0.
        if (axis >= 0 && axis < 32) {
            return this.axisXs[axis];
        }
        return 0.0f;
    }

    public final float getAxisY(int axis) {
        if (axis >= 0 && axis < 32) {
            return this.axisYs[axis];
        }
        return 0.0f;
    }
}
