package com.game.search;

class AsyncHttpTask implements Executable {
    HttpRequest request = null;
    Listener callback = null;

    @Override
    public final void execute() {
        // This is polled by AsyncRequestManager and does nothing while the request runs. It
        // deactivates before the callback so the callback may call send() again.
        if (request.isRunning()) {
            return;
        }
        AsyncRequestManager.deactivate(this);
        callback.onResponse(this);
    }

    public final AsyncHttpTask start(String method, String path, Listener callback) {
        open(method, path, callback);
        return this;
    }

    public final void open(String method, String path, Listener callback) {
        // Opening while a request still runs is reported through Util.error.
        if (request != null && request.isRunning()) {
            Util.error("HttpRequest in progress");
        }
        request = new HttpRequest();
        this.callback = callback;
        request.open(method, path);
    }

    public final String getResponseText() {
        if (request == null) {
            Util.error("HttpRequest not open");
        }
        return request.getResponse();
    }

    public final void send() {
        // Needs an opened, finished request. It registers this task so runPending polls it, then
        // sends the request.
        if (request == null) {
            Util.error("HttpRequest not open");
        }
        if (request.isRunning()) {
            Util.error("HttpRequest in progress");
        }
        AsyncRequestManager.activate(this);
        request.send();
    }

    public final int getResponseCode() {
        if (request == null) {
            Util.error("HttpRequest not open");
        }
        return request.getResponseCode();
    }
}
