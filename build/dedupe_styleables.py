"""Drops an <attr> that a <declare-styleable> names twice, and the format given to an android: attr,
both of which Debian's aapt (v1) refuses."""
import os, re, sys

for d, _, files in os.walk(sys.argv[1]):
    for f in files:
        if not (f.endswith('.xml') and os.path.basename(d).startswith('values')):
            continue
        p = os.path.join(d, f)
        text = open(p, encoding='utf-8').read()

        def dedupe(m):
            seen = set()

            def keep(a):
                name = a.group(1)
                if name in seen:
                    return ''
                seen.add(name)
                return a.group(0)
            return re.sub(r'<attr name="([^"]+)"\s*/>', keep, m.group(0))
        new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
        new = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe, new, flags=re.S)
        if new != text:
            open(p, 'w', encoding='utf-8').write(new)
