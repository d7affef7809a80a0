import sys, os, re, urllib.request, xml.etree.ElementTree as ET
M="https://repo.maven.apache.org/maven2"
C="/tmp/res/cache"; os.makedirs(C,exist_ok=True)
def fetch(g,a,v,ext="pom"):
    p=f"{g.replace('.','/')}/{a}/{v}/{a}-{v}.{ext}"
    f=os.path.join(C,p.replace('/','_'))
    if os.path.exists(f): return open(f,'rb').read() or None
    try: d=urllib.request.urlopen(f"{M}/{p}",timeout=60).read()
    except Exception as e: d=b""
    open(f,'wb').write(d); return d or None
def strip(t):
    for e in t.iter():
        if '}' in e.tag: e.tag=e.tag.split('}',1)[1]
    return t
memo={}
def pom(g,a,v):
    k=(g,a,v)
    if k in memo: return memo[k]
    d=fetch(g,a,v)
    if d is None: memo[k]=None; return None
    r=strip(ET.fromstring(d))
    props={}; dm={}
    par=r.find('parent')
    if par is not None:
        pp=pom(par.findtext('groupId'),par.findtext('artifactId'),par.findtext('version'))
        if pp: props.update(pp['props']); dm.update(pp['dm'])
    pg=r.findtext('groupId') or (par.findtext('groupId') if par is not None else g)
    props.update({'project.version':v,'project.groupId':pg,'pom.version':v,'version':v,'project.parent.version':par.findtext('version') if par is not None else v})
    pr=r.find('properties')
    if pr is not None:
        for e in pr: props[e.tag]=(e.text or '').strip()
    def I(s):
        if s is None: return None
        for _ in range(5):
            s=re.sub(r'\$\{([^}]+)\}',lambda m: props.get(m.group(1),m.group(0)),s)
        return s.strip()
    dme=r.find('dependencyManagement/dependencies')
    if dme is not None:
        for d in dme.findall('dependency'):
            dg,da,dv=I(d.findtext('groupId')),I(d.findtext('artifactId')),I(d.findtext('version'))
            if d.findtext('scope')=='import':
                b=pom(dg,da,dv)
                if b: 
                    for kk,vv in b['dm'].items(): dm.setdefault(kk,vv)
            else: dm[(dg,da)]=dv
    deps=[]
    de=r.find('dependencies')
    if de is not None:
        for d in de.findall('dependency'):
            sc=d.findtext('scope') or 'compile'
            if sc not in('compile','runtime'): continue
            if (d.findtext('optional') or '').strip()=='true': continue
            dg,da=I(d.findtext('groupId')),I(d.findtext('artifactId'))
            dv=I(d.findtext('version')) or dm.get((dg,da))
            if d.findtext('classifier'): continue
            deps.append((dg,da,dv))
    res={'pack':(I(r.findtext('packaging')) or 'jar'),'deps':deps,'props':props,'dm':dm}
    memo[k]=res; return res
def vkey(v):
    return [ (int(x) if x.isdigit() else -1, x) for x in re.split(r'[.\-]',v)]
def norm(v):
    if v is None: return None
    v=v.strip()
    if v.startswith('[') or v.startswith('('):
        inner=v.strip('[]()'); parts=inner.split(',')
        return parts[0].strip() or parts[-1].strip()
    return v
roots=[l.split() [0].split(':') for l in open(sys.argv[1]) if l.strip() and not l.startswith('#')]
excl=set(l.strip() for l in open(sys.argv[2])) if len(sys.argv)>2 else set()
best={}
for g,a,v in roots: best[(g,a)]=v
forced={(g,a) for g,a,v in roots}
changed=True
while changed:
    changed=False
    seen=set(); stack=[(g,a) for g,a,v in roots]
    while stack:
        ga=stack.pop()
        if ga in seen: continue
        seen.add(ga)
        p=pom(ga[0],ga[1],best[ga])
        if p is None: print("MISSING",ga,best[ga],file=sys.stderr); continue
        for dg,da,dv in p['deps']:
            if f"{dg}:{da}" in excl: continue
            dv=norm(dv)
            if dv is None: print("NOVER",dg,da,"from",ga,file=sys.stderr); continue
            k=(dg,da)
            if k not in best or ((k not in forced) and vkey(dv)>vkey(best[k])):
                if k in best and best[k]!=dv: changed=True
                best[k]=dv
            stack.append(k)
    best={k:v for k,v in best.items() if k in seen}
for (g,a) in sorted(best):
    v=best[(g,a)]; p=pom(g,a,v)
    pk=p['pack'] if p else '?'
    t='aar' if pk=='aar' else 'jar'
    if pk not in('aar','jar','bundle'):
        # check for a jar/aar artifact
        if fetch(g,a,v,'aar'): t='aar'
        elif fetch(g,a,v,'jar'): t='jar'
        else: t='pom'
    print(g,a,v,t)
