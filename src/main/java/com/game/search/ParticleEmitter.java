/*
 * The setters only store settings; update reads them each tick, counts time once started, and
 * emits enough particles to keep pace with a schedule spread over duration. emit converts
 * per-second settings into per-millisecond values on each new Particle, which then moves and ages
 * itself. update does nothing until started is true.
 */
package com.game.search;

/**
 * Particle emitter: once started and after its delay, it emits particleCount particles from its
 * position, spread over its duration, each with its own size, direction, speed, spin, growth and
 * fade drawn within the configured ranges. Ended particles report back and are removed.
 */
class ParticleEmitter extends Widget {
    SpriteSheet image = null;
    int[] tint = null;
    Widget host = null;
    boolean oneShot = true;
    int particleCount = 1;
    float spreadAngle = 0.0f;
    float startAngle = 0.0f;
    /**
     * Particles emitted in the current round; set back to 0 when a repeating emitter starts over.
     */
    int emitted = 0;
    boolean started = false;
    float size = 1.0f;
    float sizeVariance = 0.0f;
    float growth = 0.0f;
    float growthVariance = 0.0f;
    float lifetime = 1000.0f;
    float lifetimeVariance = 0.0f;
    float speed = 0.0f;
    float speedVariance = 0.0f;
    float fade = 0.0f;
    float spin = 0.0f;
    float spinVariance = 0.0f;
    float gravity = 0.0f;
    float drag = 0.0f;
    float dragVariance = 0.0f;
    int duration = 0;
    int delay = 0;
    /**
     * Milliseconds since start, counting the delay.
     */
    int elapsed = 0;

    /**
     * tint colours the particles when given; host, when given, holds them instead of the emitter
     * (they start at the emitter's position either way); a one-shot emitter stops after its
     * particles, otherwise it emits them again.
     */
    public final ParticleEmitter init(SpriteSheet image, int[] tint, Widget host, boolean oneShot) {
        super.init();
        this.image = image;
        this.tint = tint;
        this.host = host;
        this.oneShot = oneShot;
        return this;
    }

    /**
     * Particle size in pixels, varied by the given fraction either way.
     */
    public final void setParticleSize(float size, float variance) {
        this.size = size;
        this.sizeVariance = variance;
    }

    /**
     * Size change per second as a fraction of the starting size (-0.5 halves it in a second).
     */
    public final void setGrowth(float growth, float variance) {
        this.growth = growth;
        this.growthVariance = variance;
    }

    /**
     * Life of a particle in milliseconds.
     */
    public final void setLifetime(float lifetime, float variance) {
        this.lifetime = lifetime;
        this.lifetimeVariance = variance;
    }

    /**
     * Starting speed in pixels per second.
     */
    public final void setSpeed(float speed, float variance) {
        this.speed = speed;
        this.speedVariance = variance;
    }

    /**
     * Alpha lost per second.
     */
    public final void setFade(float fade) {
        this.fade = fade;
    }

    /**
     * Degrees per second.
     */
    public final void setSpin(float spin, float variance) {
        this.spin = spin;
        this.spinVariance = variance;
    }

    /**
     * Vertical acceleration in pixels per second squared (negative rises).
     */
    public final void setGravity(float gravity) {
        this.gravity = gravity;
    }

    /**
     * Share of the velocity lost per second.
     */
    public final void setDrag(float drag, float variance) {
        this.drag = drag;
        this.dragVariance = variance;
    }

    /**
     * Milliseconds over which the particles are emitted.
     */
    public final void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Seconds to wait, once started, before the first particle.
     */
    public final void setDelay(float seconds) {
        // Stored in milliseconds, e.g. 0.25 s becomes 250; the clock restarts as well.
        this.delay = (int) (seconds * 1000.0f);
        this.elapsed = 0;
    }

    @Override
    public final void update(int dt) {
        // The base update runs first, whether or not emission is active.
        super.update(dt);
        if (!started) {
            return;
        }
        elapsed += dt;
        if (elapsed < delay) {
            return;
        }
        // A duration of 0 or less releases the whole batch at once.
        int due = particleCount;
        if (duration > 0) {
            // One particle is due at once, then more linearly over duration: 10 particles over
            // 1000 ms, 250 ms past the delay, give 1 + 10 * 250 / 1000 = 3, rounded down and
            // capped at 10.
            due = Math.min(particleCount, 1 + particleCount * (elapsed - delay) / duration);
        }
        while (emitted < due) {
            emit();
            emitted++;
        }
        if (emitted >= particleCount) {
            if (oneShot) {
                // A one-shot emitter stops here and emitted stays at the count.
                started = false;
            } else {
                emitted = 0;
                // Setting elapsed to delay restarts the schedule just after the delay, so a
                // repeating emitter waits only once.
                elapsed = delay;
            }
        }
    }

    final void emit() {
        Particle p = new Particle().init(image, this);
        p.setTint(tint);
        // vary gives a factor of 1 plus or minus the fraction, e.g. size 20 with variance 0.25
        // gives 15 to 25.
        float s = size * vary(sizeVariance);
        p.setSize(s, s, true, true);
        // Growth becomes pixels per millisecond of the drawn size, e.g. size 20 and growth -0.5
        // give -0.01 per ms, -10 over a second.
        float g = s * growth * vary(growthVariance) / 1000.0f;
        p.growthX = g;
        p.growthY = g;
        p.lifetime = (int) (lifetime * vary(lifetimeVariance));
        // Fade per second becomes a negative change per millisecond, e.g. fade 2 gives -0.002.
        p.growthRadius = -fade / 1000.0f;
        // Spin varies by adding up to spinVariance degrees either way, unlike the multiplying vary
        // factors, then becomes degrees per ms.
        p.spin = (spin + (RandomUtil.nextFloat() * 2.0f - 1.0f) * spinVariance) / 1000.0f;
        // Divided by a million to go from per second squared to per millisecond squared, e.g. 500
        // gives 0.0005.
        p.accelY = gravity / 1000000.0f;
        p.drag = drag * vary(dragVariance) / 1000.0f;
        // Direction is startAngle plus or minus up to spreadAngle degrees; a spread of 180 covers
        // every direction.
        double a = Math.toRadians(startAngle + (RandomUtil.nextFloat() * 2.0f - 1.0f) * spreadAngle);
        float v = (speed + (RandomUtil.nextFloat() * 2.0f - 1.0f) * speedVariance) / 1000.0f;
        // y is negated so positive angles point up where y grows downward, e.g. 90 degrees gives
        // velocity (0, -v).
        p.velocity.set((float) Math.cos(a) * v, -(float) Math.sin(a) * v);
        // With a host, the particle starts at the emitter's coordinates inside the host and stays
        // put if the emitter later moves; otherwise it sits at the emitter's own origin as its
        // child.
        if (host != null) {
            p.setPosition(getX(), getY());
            host.addChild(p);
        } else {
            p.setPosition(0.0f, 0.0f);
            addChild(p);
        }
    }

    final float vary(float fraction) {
        return 1.0f + (RandomUtil.nextFloat() * 2.0f - 1.0f) * fraction;
    }

    public final void onParticleEnd(Particle particle) {
        // A particle already detached has no parent and is left alone.
        if (particle.parent != null) {
            particle.parent.remove(particle);
        }
    }
}
