// Stand-in for Play Core's review request: completes the task with a review info.
package e.e.b.d.a.f;

import e.e.b.d.a.h.m;

public class c_2 implements Runnable {
    final e_2 service;
    final m<b> source;

    public c_2(e_2 service, m<b> failSource, m<b> source) {
        this.service = service;
        this.source = source;
    }

    @Override
    public void run() {
        source.b(new b(service.b_3));
    }
}
